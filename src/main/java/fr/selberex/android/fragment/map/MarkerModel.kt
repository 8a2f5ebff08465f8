/*
 * Holds one map marker's position, texts and selection state, plus a function that picks its
 * drawable from the marker itself.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng

data class MarkerModel(
    var clicked: Boolean,
    val latLng: LatLng,
    val title: String,
    val snippet: String,
    val getDrawableFunc: (markerModel: MarkerModel) -> Int,
    val anchorLocalX: Float = 0.5f,
    val anchorLocalY: Float = 0.5f,
    val bitmapDescriptor: BitmapDescriptor? = null
)
