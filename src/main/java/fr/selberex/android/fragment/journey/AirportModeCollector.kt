/*
 * Emits the current checked state of the airport-mode checkbox each time the upstream signals,
 * ignoring the Unit value itself.
 */
package fr.selberex.android.fragment.journey

import kotlinx.coroutines.flow.FlowCollector

class AirportModeCollector(private val collector: FlowCollector<Boolean>, private val fragment: JourneyFormFragment) :
    FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        collector.emit(fragment.binding.checkboxAirportMode.isChecked)
    }
}
