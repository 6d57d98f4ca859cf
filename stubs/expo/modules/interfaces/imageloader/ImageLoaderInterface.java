// Stand-in for Expo's ImageLoaderInterface (Expo is not served here): only what the app calls.
package expo.modules.interfaces.imageloader;

import android.graphics.Bitmap;

import java.util.concurrent.Future;

public interface ImageLoaderInterface {
    Future<Bitmap> loadImageForDisplayFromURL(String url);
}
