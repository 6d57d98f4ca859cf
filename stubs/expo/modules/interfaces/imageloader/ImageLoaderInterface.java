// Stand-in for Expo's ImageLoaderInterface (Expo is not served here): only what the app calls.
package expo.modules.interfaces.imageloader;

import unnamed.BitmapFuture;

public interface ImageLoaderInterface {
    BitmapFuture a(String uri);
}
