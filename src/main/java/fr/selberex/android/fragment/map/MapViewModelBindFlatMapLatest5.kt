/*
 * Discards the given service list value and re-emits every set from the model's localizationFlow,
 * suspending until that flow completes.
 */
package fr.selberex.android.fragment.map

import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Set<String>>.mapViewModelBindFlatMapLatest5(value: ServiceListReturnedData?, model: MapViewModel) {
emitAll(model.productLocalizationRepository.localizationFlow)
}
