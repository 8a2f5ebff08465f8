package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng

/**
 * A marker of the map; its icon is chosen by calling getIcon with this item, so it follows the
 * selection.
 */
data class MapMarkerItem(
    var selected: Boolean,
    val position: SelberexLatLng,
    val title: String?,
    val snippet: String = "",
    val getIcon: (MapMarkerItem) -> Int? = { null },
    val text: String? = null
)
