/*
 * Uses each incoming Int only as a trigger: it reads the provider's current location and emits it,
 * skipping that tick when no location exists.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMapNotNull10Collector(
    private val downstream: FlowCollector<Location>,
    private val model: OldMapViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val next = model.locationProvider.location

        if (next != null) {
            downstream.emit(next)
        }
    }
}
