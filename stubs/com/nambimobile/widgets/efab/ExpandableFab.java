// Stand-in for the expandable FAB widget's main button (expandable-fab, not served): opens and
// closes the options of its ExpandableFabLayout.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ExpandableFab extends FloatingActionButton {

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            ExpandableFabLayout layout = (ExpandableFabLayout) getParent();
            if (layout.isOpen()) {
                layout.close();
            } else {
                layout.open();
            }
        });
    }
}
