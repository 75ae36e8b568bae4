// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (package-private there).
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
