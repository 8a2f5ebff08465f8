// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps): a marker image, kept as
// the drawable resource id or the bitmap it was made from (see BitmapDescriptorFactory).
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(
    /** Not in the real API: the drawable the image was made from (0 for a bitmap), for tests. */
    val resourceId: Int,
    /** Not in the real API: the bitmap the image was made from (null for a resource), for tests. */
    val bitmap: Bitmap?,
) {
    override fun toString(): String =
        if (bitmap != null) "BitmapDescriptor{bitmap=${bitmap.width}x${bitmap.height}}" else "BitmapDescriptor{resourceId=$resourceId}"
}
