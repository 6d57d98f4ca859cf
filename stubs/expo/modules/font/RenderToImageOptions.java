// Stand-in for Expo's font RenderToImageOptions record (Expo is not served here): only what the app calls.
package expo.modules.font;

import expo.modules.kotlin.records.Field;

public final class RenderToImageOptions {
    @Field
    public String fontFamily;
    @Field
    public Float size;
    @Field
    public Float lineHeight;
    @Field
    public Integer color;

    public String getFontFamily() {
        return fontFamily;
    }

    public Float getSize() {
        return size;
    }

    public Float getLineHeight() {
        return lineHeight;
    }

    public Integer getColor() {
        return color;
    }
}
