/*
 * Maps a stream of Booleans to lists of checked rolling-stock modes. Each upstream value makes
 * RollingStockModesCollector read the checkboxes and emit one list downstream.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.RollingStockMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RollingStockModesFlow(private val upstream: Flow<Boolean>, private val fragment: JourneyFormFragment) :
    Flow<ArrayList<RollingStockMode>> {
    override suspend fun collect(collector: FlowCollector<ArrayList<RollingStockMode>>) {
        upstream.collect(RollingStockModesCollector(collector, fragment))
    }
}
