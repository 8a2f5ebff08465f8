/*
 * Extracts the InUseTariff from each returned data value of the source and passes it downstream,
 * acting as a null-filtering map.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InUseTariffFlow(
    private val source: Flow<InUseTariffInfoReturnedData>
) : Flow<InUseTariff> {

    override suspend fun collect(collector: FlowCollector<InUseTariff>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<InUseTariff>
    ) : FlowCollector<InUseTariffInfoReturnedData> {

        override suspend fun emit(value: InUseTariffInfoReturnedData) {
            // Values whose inUseTariff is null are dropped silently, so downstream only ever
            // receives non-null tariffs.
            value.inUseTariff?.also {
                collector.emit(it)
            }
        }
    }
}
