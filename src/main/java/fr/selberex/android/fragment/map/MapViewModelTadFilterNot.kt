/*
 * Wraps a special-journey flow in MapViewModelTadFilterNotCollector, so every collection yields
 * only the journeys that collector lets through, in upstream order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelTadFilterNot(
    private val source: Flow<SpecialJourneyModel>
) : Flow<SpecialJourneyModel> {
    public override suspend fun collect(collector: FlowCollector<SpecialJourneyModel>) {
        source.collect(MapViewModelTadFilterNotCollector(collector))
    }
}
