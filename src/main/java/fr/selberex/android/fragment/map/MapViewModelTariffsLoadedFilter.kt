/*
 * Filters a flow of loaded tariff list results: each collection wraps the downstream collector in
 * MapViewModelTariffsLoadedFilterCollector, which drops any result whose execution code is not the
 * successful-operation code.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("KDocMissingDocumentation")
class MapViewModelTariffsLoadedFilter(
    private val flow: Flow<LoadedTariffListReturnedData>,
) : Flow<LoadedTariffListReturnedData> {
    override suspend fun collect(collector: FlowCollector<LoadedTariffListReturnedData>) {
        flow.collect(MapViewModelTariffsLoadedFilterCollector(collector))
    }
}
