// Stand-in for the copy of androidx.transition's Transition.TransitionListener, with the names this copy uses.
package app.ghostview;

import androidx.transition.Transition;

public interface TransitionEventListener {
    void onTransitionStart(Transition transition);

    void onTransitionEnd(Transition transition);

    void onTransitionCancel(Transition transition);

    void onTransitionResume(Transition transition);

    void onTransitionStop(Transition transition);

    void onAnimationPrepare();

    void restoreTranslation();
}
