/*
 * Filters a flow of SpecialJourneyModel values: each collection wraps the downstream collector in
 * MapViewModelTadFilterCollector, so only models whose hasTad property is true come through.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelTadFilter(
    private val flow: Flow<SpecialJourneyModel>,
) : Flow<SpecialJourneyModel> {
    override suspend fun collect(collector: FlowCollector<SpecialJourneyModel>) {
        flow.collect(MapViewModelTadFilterCollector(collector))
    }
}
