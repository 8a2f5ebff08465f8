/*
 * Narrows a flow of special journeys to those whose hasDisruption flag is true, passing them on
 * unchanged and in upstream order.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialJourneyDisruptionFilter(
    private val upstream: Flow<SpecialJourneyModel>
) : Flow<SpecialJourneyModel> {
    override suspend fun collect(collector: FlowCollector<SpecialJourneyModel>) {
        upstream.collect(object : FlowCollector<SpecialJourneyModel> {
            override suspend fun emit(value: SpecialJourneyModel) {
                // The check uses only the value itself and no model state, so whether a journey
                // passes does not depend on the map state.
                if (value.hasDisruption) {
                    collector.emit(value)
                }
            }
        })
    }
}
