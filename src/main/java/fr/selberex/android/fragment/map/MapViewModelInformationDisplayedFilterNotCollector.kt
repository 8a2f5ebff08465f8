/*
 * Forwards each Unit signal only while the system repository's hasDisplayedInformation is false,
 * and reads the flag afresh at every emit.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelInformationDisplayedFilterNotCollector(
    private val collector: FlowCollector<Unit>,
    private val model: MapViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (!model.systemRepository.hasDisplayedInformation) {
            collector.emit(value)
        }
    }
}
