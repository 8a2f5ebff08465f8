/*
 * Applies the in-use tariff filter to an upstream flow, so each collector receives only results
 * with no tariff or with a finished tariff countdown.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InUseTariffFilterFlow(
    private val upstream: Flow<InUseTariffInfoReturnedData>
) : Flow<InUseTariffInfoReturnedData> {
    override suspend fun collect(collector: FlowCollector<InUseTariffInfoReturnedData>) {
        upstream.collect(InUseTariffFilterCollector(collector))
    }
}
