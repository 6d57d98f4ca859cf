/*
 * Callback that receives a typeface once it has been retrieved.
 */
package unnamed;

import android.graphics.Typeface;

public interface FontCallback {
    void onTypefaceRetrieved(Typeface typeface);
}
