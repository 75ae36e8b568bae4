// Stand-in for androidx.transition's ViewUtilsApi23: View.setTransitionVisibility is callable from API 23.
package app.ghostview;

import android.view.View;

public class ViewUtilsApi23 extends ViewUtilsApi22 {
    public ViewUtilsApi23(int id) {
        super(id);
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
