/*
 * Builds one ticket cell per loaded tariff, in list order, pairing each with the product that
 * findProductByLoadedTariff picks from the product localization repository.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.extension.findProductByLoadedTariff
import fr.selberex.android.fragment.hce.tickets.HceTicketCellViewModel
import kotlinx.coroutines.flow.FlowCollector

class MapViewModelTicketCellsMapCollector(private val downstream: FlowCollector<List<HceTicketCellViewModel>>, private val viewModel: MapViewModel) : FlowCollector<LoadedTariffListReturnedData> {
    /**
     * The repository's all list is read again on every emission, so each new result is matched
     * against the product data held at that moment.
     */
    override suspend fun emit(value: LoadedTariffListReturnedData) = downstream.emit(value.loadedTariffList.map { HceTicketCellViewModel(it, viewModel.productLocalizationRepository.all.findProductByLoadedTariff(it)) })
}
