/*
 * Resolves a square size whose sides both equal the longer side of the display, in pixels.
 */
package app.size

import android.content.Context

data class ContextSizeResolver(
    private val context: Context
) : InfoTrafficArgs {
    override suspend fun resolveSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // A 1080×2400 display gives Px(2400) for both sides.
        val size = Dimension.Px(maxOf(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(size, size)
    }
}
