/*
 * Holds the source URI of an image request, fixed at construction.
 */
package unnamed;

import android.net.Uri;

public final class ImageRequestInfo {
    public final Uri sourceUri;

    public ImageRequestInfo(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }
}
