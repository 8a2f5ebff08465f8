/*
 * Reports CardState.Current once for every InUseTariff the source emits, ignoring the tariff's
 * contents; collect forwards each source value through the private Collector.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InUseTariffCurrentFlow(
    private val source: Flow<InUseTariff>
) : Flow<ReadViewModel.CardState> {

    override suspend fun collect(collector: FlowCollector<ReadViewModel.CardState>) {
        source.collect(Collector(collector))
    }

    private class Collector(
        private val collector: FlowCollector<ReadViewModel.CardState>
    ) : FlowCollector<InUseTariff> {

        override suspend fun emit(value: InUseTariff) {
            // There is no filtering, so even repeated tariffs each produce another Current.
            collector.emit(
                ReadViewModel.CardState.Current
            )
        }
    }
}
