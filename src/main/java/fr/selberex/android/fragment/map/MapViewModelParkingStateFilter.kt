/*
 * Wraps a Unit flow so each collection routes values through
 * MapViewModelParkingStateFilterCollector, which forwards them only while the view model's
 * mapState holds MapState.PARKING.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelParkingStateFilter(
    private val flow: Flow<Unit>,
    private val viewModel: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MapViewModelParkingStateFilterCollector(collector, viewModel))
    }
}
