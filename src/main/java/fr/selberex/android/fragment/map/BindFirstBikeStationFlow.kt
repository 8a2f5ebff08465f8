/*
 * Adapts a bike-response flow into a station flow; each collect call collects the upstream again
 * through a new filtering collector.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.BikeStation
import fr.selberex.android.repository.bike.BikeResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindFirstBikeStationFlow(private val upstream: Flow<BikeResponse>) :
        Flow<BikeStation> {
    override suspend fun collect(collector: FlowCollector<BikeStation>) {
        upstream.collect(BindFirstBikeStationCollector(collector))
    }
}
