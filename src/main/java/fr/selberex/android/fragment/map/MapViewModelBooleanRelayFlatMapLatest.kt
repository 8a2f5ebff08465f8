/*
 * Ignores its Unit argument and re-emits every value of source into the receiving collector,
 * suspending until source completes.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun FlowCollector<Boolean>.mapViewModelBooleanRelayFlatMapLatest(value: Unit, source: Flow<Boolean>) {
emitAll(source)
}
