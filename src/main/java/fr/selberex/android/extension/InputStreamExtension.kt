/*
 * Reads a stream's EXIF orientation and turns it into a rotation in degrees.
 */
package fr.selberex.android.extension

import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

fun InputStream?.getExifRotation(): Float? {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this?.let {
            when (ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> return 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> return 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> return 270f
                // UNDEFINED is also the default when the tag is absent, giving null; normal and
                // flipped orientations fall to 0f, and a null stream or an API below 24 returns
                // null.
                ExifInterface.ORIENTATION_UNDEFINED -> return null
                else -> return 0f
            }
        }
    }
    return null
}
