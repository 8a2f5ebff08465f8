package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelTadFilterNotCollector(
    private val collector: FlowCollector<SpecialJourneyModel>
) : FlowCollector<SpecialJourneyModel> {
    override suspend fun emit(value: SpecialJourneyModel) {
        // Journeys where hasTad is true are skipped, and all others pass through unchanged
        // and in order.
        if (!value.hasTad) {
            collector.emit(value)
        }
    }
}
