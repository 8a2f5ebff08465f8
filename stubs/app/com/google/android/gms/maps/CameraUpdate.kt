// Stand-in for com.google.android.gms.maps.CameraUpdate (play-services-maps): a camera move made by
// CameraUpdateFactory; the stand-in GoogleMap applies it to its camera and view size.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition

class CameraUpdate internal constructor(
    private val move: (current: CameraPosition, width: Int, height: Int, density: Float) -> CameraPosition,
) {
    internal fun applyTo(current: CameraPosition, width: Int, height: Int, density: Float): CameraPosition =
        move(current, width, height, density)
}
