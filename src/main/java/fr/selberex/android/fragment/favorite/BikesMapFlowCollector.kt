package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.bike.BikeStationViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the station id at emit time, so each tick reflects the model's current state.
 */
class BikesMapFlowCollector(
    private val collector: FlowCollector<Pair<String?, FavoriteTypeItem>>,
    private val model: BikeStationViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // A null key is still emitted, paired with the bike favorite type.
        collector.emit(model.stationId to FavoriteTypeItem.FAVORITE_TYPE_BIKE)
    }
}
