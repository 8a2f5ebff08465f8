/*
 * Returns a new list in which every layer whose id equals layerID is copied with visibility
 * "visible" or "invisible"; all other layers are kept unchanged.
 */
package app.text.format

import layers.MapLayer

fun List<MapLayer>.setLayerVisibility(layerID: String, visible: Boolean): List<MapLayer> {
    val list = mutableListOf<MapLayer>()
    val visibility = if (visible) "visible" else "invisible"
    for (item in this) {
        val layer = when (layerID) {
            item.id -> item.copy(visibility = visibility)
            else -> item
        }
        list.add(layer)
    }
    return list
}
