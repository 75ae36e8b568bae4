/*
 * Animator and transition listener that keeps a moving view's translation consistent across a
 * position transition, sharing the view's screen location through the host view's
 * transition_position tag. The constructor takes any location left in that tag and clears the tag.
 * onAnimationPrepare writes the moving view's current screen location back into the tag, saves its
 * translation and jumps to the end translation. Ending the animator when not reversed, cancelling
 * it, or stopping the transition leaves the view at the end translation, while restoreTranslation
 * puts the saved values back.
 */
package app.ghostview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.transition.Transition;

import au.com.evnelia.asta.app.R;

public final class PositionTransitionListener extends AnimatorListenerAdapter implements TransitionEventListener {
    public final float endTranslationX;
    public final float endTranslationY;
    /**
     * Set by a cancel or stop; onTransitionEnd then leaves the tag in place.
     */
    public boolean ended;
    public final View hostView;
    public final View movingView;
    public int[] screenLocation;
    public float savedTranslationX;
    public float savedTranslationY;

    public PositionTransitionListener(View movingView, View hostView, float endX, float endY) {
        this.movingView = movingView;
        this.hostView = hostView;
        this.endTranslationX = endX;
        this.endTranslationY = endY;
        // Keeps the array already stored in the tag, if any, so onAnimationPrepare writes into it
        // instead of allocating a new one.
        int[] location = (int[]) hostView.getTag(R.id.transition_position);
        this.screenLocation = location;
        if (location != null) {
            hostView.setTag(R.id.transition_position, null);
        }
    }

    @Override
    public final void onAnimationPrepare() {
        if (this.screenLocation == null) {
            this.screenLocation = new int[2];
        }
        this.movingView.getLocationOnScreen(this.screenLocation);
        this.hostView.setTag(R.id.transition_position, this.screenLocation);
        this.savedTranslationX = this.movingView.getTranslationX();
        this.savedTranslationY = this.movingView.getTranslationY();
        this.movingView.setTranslationX(this.endTranslationX);
        this.movingView.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void onTransitionStop(Transition transition) {
        this.ended = true;
        this.movingView.setTranslationX(this.endTranslationX);
        this.movingView.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void restoreTranslation() {
        this.movingView.setTranslationX(this.savedTranslationX);
        this.movingView.setTranslationY(this.savedTranslationY);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.ended = true;
        this.movingView.setTranslationX(this.endTranslationX);
        this.movingView.setTranslationY(this.endTranslationY);
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reversed run finishes at its start values, so the end translation is not applied.
        if (isReverse) {
            return;
        }
        this.movingView.setTranslationX(this.endTranslationX);
        this.movingView.setTranslationY(this.endTranslationY);
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        if (this.ended) {
            return;
        }
        // After a normal end the stored location is removed, so the next listener built on this
        // host view does not pick it up.
        this.hostView.setTag(R.id.transition_position, null);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionResume(Transition transition) {
        throw null;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }
}
