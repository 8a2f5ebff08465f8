/*
 * Wraps a Unit flow so each collection routes values through
 * MapViewModelPoiVisibleFilterCollector, which forwards them only while the view model's
 * isPoiVisible flag is true.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelPoiVisibleFilter(
    private val flow: Flow<Unit>,
    private val viewModel: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect(MapViewModelPoiVisibleFilterCollector(collector, viewModel))
    }
}
