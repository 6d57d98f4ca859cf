/*
 * Static map from family name to typeface, filled by loading font resources.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class FontRegistry {
    /** The app's fonts by family name. */
    public static final Map<String, Typeface> fonts = new HashMap<>();

    public static void register(Context context, String name, int fontRes) {
        // A name registered twice keeps the later typeface.
        fonts.put(name, context.getResources().getFont(fontRes));
    }
}
