/*
 * Wraps a drawable as a layer and draws it onto a canvas through a static helper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

/**
 * A layer whose content is a drawable.
 */
public final class DrawingLayer {
    public final Drawable content;

    public DrawingLayer(Drawable content) {
        this.content = content;
    }

    /**
     * Returns Unit.INSTANCE, matching a Kotlin function that yields Unit; the drawable draws
     * within its own bounds.
     */
    public static Unit draw(DrawingLayer layer, Canvas canvas) {
        layer.content.draw(canvas);
        return Unit.INSTANCE;
    }
}
