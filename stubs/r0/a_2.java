// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (which letter was which is not recorded): c = query.
package r0;

import android.database.Cursor;
import android.net.Uri;

public interface a_2 {
    Cursor c(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
