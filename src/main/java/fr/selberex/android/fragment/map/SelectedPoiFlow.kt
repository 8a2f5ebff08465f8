package fr.selberex.android.fragment.map

import favorites.FavoriteInfo
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the point of interest of the current detail selection whenever the source emits.
 */
class SelectedPoiFlow(private val source: Flow<FavoriteInfo>, private val model: OldMapViewModel) : Flow<PointOfInterest> {

    override suspend fun collect(collector: FlowCollector<PointOfInterest>) {
        // The favorite content is unused; each favorite emission just re-reads the selected point
        // of interest.
        source.collect(SelectedPoiCollector<FavoriteInfo>(collector, model))
    }
}
