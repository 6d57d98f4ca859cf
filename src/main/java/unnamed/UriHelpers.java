/*
 * Maps a URI to a filesystem path and asks the resolver only for content URIs; a null URI has a
 * null scheme and so yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

public final class UriHelpers {
    /**
     * The file path of a file URI, or the _data column of a content URI; null for other schemes.
     */
    public static String getRealPathFromUri(ContentResolver resolver, Uri uri) {
        String scheme = getSchemeOrNull(uri);
        if ("content".equals(scheme)) {
            // A null cursor or an empty result gives null, and the cursor is closed either way.
            try (Cursor cursor = resolver.query(uri, new String[]{"_data"}, null, null, null)) {
                return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }
        return "file".equals(scheme) ? uri.getPath() : null;
    }

    public static String getSchemeOrNull(Uri uri) {
        return uri == null ? null : uri.getScheme();
    }
}
