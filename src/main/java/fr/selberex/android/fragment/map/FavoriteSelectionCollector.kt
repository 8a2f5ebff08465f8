package fr.selberex.android.fragment.map

import favorite.FavoriteInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms [favorite.FavoriteInfo] emissions into
 * [fr.selberex.android.fragment.map.MapContract.MapSelection.Favorite] selections.
 *
 * Implements [kotlinx.coroutines.flow.FlowCollector] to act as a downstream
 * transformation operator. Each emitted [FavoriteInfo] is wrapped into a
 * [MapContract.MapSelection.Favorite] instance.
 *
 * @property collector the downstream flow collector that receives selections
 * @see FavoriteSelectionFlow
 */
class FavoriteSelectionCollector(
    private val collector: FlowCollector<Any>,
) : FlowCollector<Any> {

    /**
     * Emits exactly one Favorite selection per FavoriteInfo, preserving upstream order and count.
     */
    override suspend fun emit(value: Any) {
        // Unchecked cast: a value of any other type throws ClassCastException and stops the flow.
        val favorite = value as FavoriteInfo
        collector.emit(MapContract.MapSelection.Favorite(favorite))
    }
}
