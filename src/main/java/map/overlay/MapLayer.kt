/*
 * Flattens the two layer enums into one list of layer descriptions, each holding an id, a zoom
 * range and a visibility string. getAllLayers passes every SelberexMainLayers entry through the
 * matching secondary constructor, then every SelberexPOILayers entry, keeping enum order.
 */
package map.overlay

import fr.selberex.android.model.map.SelberexMainLayers
import fr.selberex.android.model.map.SelberexPOILayers

data class MapLayer(
    val id: String,
    val minZoom: Float,
    val maxZoom: Float,
    val visibilityValue: String = VISIBILITY
) {
    companion object {
        fun getAllLayers(): List<MapLayer> {
            val items = mutableListOf<MapLayer>()
            items.addAll(SelberexMainLayers.entries.map { MapLayer(it) })
            items.addAll(SelberexPOILayers.entries.map { MapLayer(it) })
            return items
        }

        private const val VISIBILITY = "visible"
    }

    constructor(layer: SelberexMainLayers) : this(
        id = layer.id,
        minZoom = layer.minZoom.level,
        maxZoom = layer.maxZoom.level,
        visibilityValue = if (layer.isVisible) VISIBILITY else "invisible"
    )

    /**
     * POI layers carry no visibility flag, so they always take the default "visible".
     */
    constructor(layer: SelberexPOILayers) : this(
        id = layer.id,
        minZoom = layer.minZoom.level,
        maxZoom = layer.maxZoom.level
    )

    override fun toString(): String =
        "SelberexLayerProperties(id=$id, minZoom=$minZoom, maxZoom=$maxZoom, visibilityValue=$visibilityValue)"
}
