/*
 * Passes a SpecialJourneyModel downstream only when its hasTad property is true; the check depends
 * on the value alone and reads no view model state.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel

import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelTadFilterCollector(
    private val downstream: FlowCollector<SpecialJourneyModel>,
) : FlowCollector<SpecialJourneyModel> {
    override suspend fun emit(value: SpecialJourneyModel) {
        if (value.hasTad) {
            downstream.emit(value)
        }
    }
}
