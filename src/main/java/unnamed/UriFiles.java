/*
 * Builds a File from a URI's path part, whatever the URI's scheme.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public final class UriFiles {
    public static File toFile(Uri uri) {
        return new File(uri.getPath());
    }
}
