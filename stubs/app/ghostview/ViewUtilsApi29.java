// Stand-in for androidx.transition's ViewUtilsApi29: from API 29 the setters inherited here are public API.
package app.ghostview;

public class ViewUtilsApi29 extends ViewUtilsApi23 {
    public ViewUtilsApi29(int id) {
        super(id);
    }
}
