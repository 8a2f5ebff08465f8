/*
 * Ignores the Unit trigger and forwards every value of model.infoTrafficRepository.infoTraffic to
 * the receiving collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Any?>.mapViewModelInfoTrafficFlatMapLatest(value: Unit, model: MapViewModel) {
emitAll(model.infoTrafficRepository.infoTraffic)
}
