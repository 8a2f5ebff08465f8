/*
 * Drops any StopArea whose lat or lon is exactly 0.0 and forwards the rest; for example lat 0.0
 * with lon 2.35 is dropped.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.FlowCollector

class ValidStopAreaCollector(
    private val collector: FlowCollector<StopArea>,
) : FlowCollector<StopArea> {
    override suspend fun emit(value: StopArea) {
        if (value.lat != 0.0 && value.lon != 0.0) {
            collector.emit(value = value)
        }
    }
}
