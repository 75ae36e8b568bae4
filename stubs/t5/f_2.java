// Stand-in for Material's ExtendedFloatingActionButton.Size (package-private there): the shrunk size.
package t5;

import android.view.ViewGroup;

public interface f_2 {
    int e();

    int f();

    int h();

    int j();

    ViewGroup.LayoutParams k();
}
