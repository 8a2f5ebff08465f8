/*
 * Wraps a tariff-list flow as a Boolean flow; collection is forwarded to the upstream, and one
 * Boolean is emitted for each received result.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelConnectionNeededMap(private val upstream: Flow<LoadedTariffListReturnedData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapViewModelConnectionNeededMapCollector(collector))
    }
}
