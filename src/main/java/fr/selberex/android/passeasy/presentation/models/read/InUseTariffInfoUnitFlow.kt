/*
 * Reduces each in-use tariff info result to a bare Unit signal, so downstream learns only that a
 * result arrived.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class InUseTariffInfoUnitFlow(private val source: Flow<InUseTariffInfoReturnedData>) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // The returned data itself is never read.
        source.collect { collector.emit(Unit) }
    }
}
