/*
 * Wraps an optional Bitmap, and equality and hash use only that bitmap, with null hashing to 0.
 */
package fr.selberex.android.model

import android.graphics.Bitmap

data class ProfilePicture(val bitmap: Bitmap?) {
    override fun equals(other: Any?) = (other is ProfilePicture) && bitmap == other.bitmap

    override fun hashCode() = bitmap.hashCode()
}
