/*
 * Ignores the GlobalReferential argument, even when it is null, and forwards every value of
 * model.hceRepository.loadedTarifList to the receiving collector until it completes.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.GlobalReferential
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any?>.mapViewModelLoadedTariffsFlatMapLatest(value: GlobalReferential?, model: MapViewModel) {
emitAll(model.hceRepository.loadedTarifList)
}
