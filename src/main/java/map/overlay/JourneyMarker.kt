/*
 * Turns a position and an icon into one of two marker descriptions: a non-draggable MapMarkerItem
 * tagged with the icon's image name, or MaplibreMarkerOptions that draw that image at size 1.
 */
package map.overlay

import fr.selberex.android.fragment.map.MapMarkerItem
import fr.selberex.android.model.map.SelberexMarkerIcon
import fr.selberex.common.model.SelberexLatLng
import map.annotations.MaplibreMarkerOptions

data class JourneyMarker(
    private val latLng: SelberexLatLng,
    private val icon: SelberexMarkerIcon,
) {
    fun toMarker(): MapMarkerItem = MapMarkerItem(
        draggable = false,
        position = latLng,
        tag = icon.imageName,
        label = "",
        icon = ::resolveIconResId
    )

    fun toMarkerOptions(): MaplibreMarkerOptions {
        return MaplibreMarkerOptions()
            .withLatLng(latLng.toMaplibreLatLng())
            .withIconImage(icon.imageName)
            .withIconSize(1.0f)
    }

    /**
     * Used as the item's icon lookup, but the item argument is ignored, so every item gets this
     * marker's icon resource.
     */
    private fun resolveIconResId(item: MapMarkerItem) = icon.iconRes

    override fun toString(): String = "SelberexMarker(latLng=$latLng, icon=$icon)"
}
