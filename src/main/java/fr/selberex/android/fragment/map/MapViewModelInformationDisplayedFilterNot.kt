/*
 * Wraps a Unit trigger flow so each signal passes only while the view model's system repository
 * reports no information displayed yet.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelInformationDisplayedFilterNot(
    private val source: Flow<Unit>,
    private val model: MapViewModel
) : Flow<Unit> {
    public override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(MapViewModelInformationDisplayedFilterNotCollector(collector, model))
    }
}
