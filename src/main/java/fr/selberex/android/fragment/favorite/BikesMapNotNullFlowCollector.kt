/*
 * Forwards the model's station id downstream once per upstream tick, reading it at emit time
 * rather than when the collector is built.
 */
package fr.selberex.android.fragment.favorite

import fr.selberex.android.fragment.bike.BikeStationViewModel
import kotlinx.coroutines.flow.FlowCollector

class BikesMapNotNullFlowCollector(
    private val collector: FlowCollector<String>,
    private val model: BikeStationViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        model.stationId.let {
            collector.emit(it)
        }
    }
}
