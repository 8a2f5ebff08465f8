package fr.selberex.android.model.map

import fr.selberex.common.model.SelberexLatLng

/**
 * Anything shown on the map; items without a position have a null latLng.
 */
interface MapItem {
    val latLng: SelberexLatLng?
}
