// Stand-in for androidx.core's FontProvider.ContentQueryWrapper (package-private there): queryProvider = query.
package app.fonts;

import android.database.Cursor;
import android.net.Uri;

public interface FontProviderClient {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
