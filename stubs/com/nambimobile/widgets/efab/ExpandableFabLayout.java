// Stand-in for the expandable FAB widget (com.nambimobile:expandable-fab, not served): a column
// of FabOption buttons that an ExpandableFab child opens and closes.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableFabLayout extends LinearLayout {

    public boolean expandable = true;
    public boolean open;

    public ExpandableFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showOptions(false);
    }

    public void open() {
        if (expandable) {
            showOptions(true);
        }
    }

    public void close() {
        showOptions(false);
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Only shows or hides the direct FabOption children, with no animation, unlike the library
     * widget, which animates its options.
     */
    public void showOptions(boolean show) {
        open = show;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof FabOption) {
                child.setVisibility(show ? VISIBLE : GONE);
            }
        }
    }
}
