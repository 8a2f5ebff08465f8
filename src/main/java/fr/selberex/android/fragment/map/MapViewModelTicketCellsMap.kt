/*
 * Turns a flow of loaded-tariff results into lists of ticket cell view models; collection
 * subscribes to the upstream and passes the view model to the collector, which reads product data
 * from it for each result.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelTicketCellsMap(private val upstream: Flow<LoadedTariffListReturnedData>, private val viewModel: MapViewModel) : Flow<List<HceTicketCellViewModel>> {
    override suspend fun collect(collector: FlowCollector<List<HceTicketCellViewModel>>) {
        upstream.collect(MapViewModelTicketCellsMapCollector(collector, viewModel))
    }
}
