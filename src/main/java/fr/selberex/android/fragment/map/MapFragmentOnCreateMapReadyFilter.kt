/*
 * Wraps a flow of camera updates so each collection passes through
 * MapFragmentOnCreateMapReadyFilterCollector, which forwards updates only once the fragment's
 * googleMap is set.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.SelberexCameraUpdateInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateMapReadyFilter(
    private val source: Flow<SelberexCameraUpdateInterface>,
    private val fragment: MapFragment,
) : Flow<SelberexCameraUpdateInterface> {

    override suspend fun collect(collector: FlowCollector<SelberexCameraUpdateInterface>) {
        source.collect(MapFragmentOnCreateMapReadyFilterCollector(collector, fragment))
    }
}
