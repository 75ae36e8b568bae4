// Stand-in for Material's ExtendedFloatingActionButton.Size (package-private there): the extended size.
package app.fab;

import android.view.ViewGroup;

public interface FabSize {
    int getMarginStart();

    int getMarginEnd();

    int computeWidth();

    int measureHeight();

    ViewGroup.LayoutParams createLayoutParams();
}
