package fr.selberex.android.extension

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * Extension function to rotate a [Bitmap] at the desired orientation.
 */
fun Bitmap.rotateBitmap(degrees: Float): Bitmap {
    // Rotation is about the origin, but createBitmap re-anchors the result: 200x100 rotated 90
    // degrees gives 100x200.
    val matrix = Matrix()
    matrix.postRotate(degrees)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}
