package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [favorite.FavoriteInfo] emissions to
 * [fr.selberex.android.fragment.map.MapContract.MapSelection.Favorite] selections.
 *
 * Implements [Flow] with cold semantics: wraps an upstream flow and collects it lazily.
 * Each [FavoriteInfo] emission is wrapped into a
 * [fr.selberex.android.fragment.map.MapContract.MapSelection.Favorite] instance.
 *
 * @property upstream the upstream flow emitting [FavoriteInfo] values
 * @see Flow
 * @see FavoriteSelectionCollector
 */
class FavoriteSelectionFlow(
    private val upstream: Flow<Any>,
) : Flow<Any> {

    /**
     * Collects values from [upstream] and forwards selections to [collector].
     *
     * Delegates to a [FavoriteSelectionCollector] that transforms each
     * [FavoriteInfo] into a [fr.selberex.android.fragment.map.MapContract.MapSelection.Favorite] and
     * emits it to the provided [collector].
     *
     * @param collector the downstream collector that receives selections
     */
    override suspend fun collect(collector: FlowCollector<Any>) {
        // Each collect call wraps a new collector, so the flow is cold and can be collected again.
        // A non-FavoriteInfo upstream value throws in the cast and ends the flow.
        upstream.collect(FavoriteSelectionCollector(collector))
    }
}
