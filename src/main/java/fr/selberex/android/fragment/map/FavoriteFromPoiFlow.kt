package fr.selberex.android.fragment.map

import favorites.FavoriteInfo
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a flow of points of interest to their favorites.
 */
class FavoriteFromPoiFlow(private val source: Flow<PointOfInterest>, private val model: OldMapViewModel) : Flow<FavoriteInfo> {

    override suspend fun collect(collector: FlowCollector<FavoriteInfo>) {
        // Each point of interest triggers one repository lookup in order; the flow skips points
        // with no favorite.
        source.collect(FavoriteFromPoiCollector(collector, model))
    }
}
