// Stand-in for androidx.transition's ViewUtilsApi22: View.setLeftTopRightBottom is callable from API 22.
package app.ghostview;

import android.view.View;

import app.viewutils.ViewUtilsBase;

public class ViewUtilsApi22 extends ViewUtilsBase {
    public ViewUtilsApi22(int id) {
        super(id);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
