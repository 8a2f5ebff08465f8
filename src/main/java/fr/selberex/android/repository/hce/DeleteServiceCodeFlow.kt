/*
 * Turns each raw code from an untyped flow into an ExecutionCode through fromValue.
 */
package fr.selberex.android.repository.hce

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteServiceCodeFlow(
    private val upstream: Flow<*>,
) : Flow<HceRepository.ExecutionCode> {
    override suspend fun collect(collector: FlowCollector<HceRepository.ExecutionCode>) {
        // Any Number type is accepted and converted with toInt, so a value of 3.7 becomes 3; a
        // non-numeric value throws ClassCastException.
        upstream.collect { value ->
            val stateCode = (value as Number).toInt()
            collector.emit(HceRepository.ExecutionCode.fromValue(stateCode))
        }
    }
}
