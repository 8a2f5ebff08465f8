package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a base64 encoded image; null when the text is not a valid image.
 */
fun String.decodeBitmap(): Bitmap? = try {
	val bytes = Base64.decode(this, Base64.DEFAULT)
	BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
} catch (e: IllegalArgumentException) {
	null
}
