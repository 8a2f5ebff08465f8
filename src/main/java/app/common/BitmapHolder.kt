/*
 * Wraps either a bitmap or a drawable resource id and produces a Bitmap on demand. The string
 * constructor decodes its input immediately.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import app.util.decodeBitmap

class BitmapHolder(
    private val bitmap: Bitmap?,
    private val drawableRes: Int?,
) {
    constructor(bitmap: Bitmap) : this(bitmap, null)
    constructor(base64: String) : this(base64.decodeBitmap(), null)
    constructor(drawableRes: Int) : this(bitmap = null, drawableRes = drawableRes)

    /**
     * A held bitmap wins. Otherwise the drawable is rendered with the context's resources, or null
     * is returned if neither source yields one.
     */
    fun loadBitmap(context: Context): Bitmap? =
        bitmap ?: drawableRes?.let {
            ResourcesCompat.getDrawable(context.resources, it, null)?.toBitmap()
        }
}
