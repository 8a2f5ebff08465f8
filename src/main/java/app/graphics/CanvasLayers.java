/*
 * Static pass-through to Canvas.saveLayerAlpha that returns the save count for a later
 * restoreToCount call.
 */
package app.graphics;

import android.graphics.Canvas;

public abstract class CanvasLayers {
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
