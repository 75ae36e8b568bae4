// Stand-in for an option of the expandable FAB widget (expandable-fab, not served): a labelled
// button shown while its ExpandableFabLayout is open.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class FabOption extends AppCompatButton {

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
