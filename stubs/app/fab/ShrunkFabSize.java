// Stand-in for Material's ExtendedFloatingActionButton.Size (package-private there): the shrunk size.
package app.fab;

import android.view.ViewGroup;

public interface ShrunkFabSize {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
