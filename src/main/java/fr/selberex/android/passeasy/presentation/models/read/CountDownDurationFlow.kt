/*
 * Maps each Date from the source into a CountDownDuration for the model's current in-use tariff,
 * and collect subscribes to the source through a wrapping collector.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.extension.getCountDownDuration
import fr.selberex.android.fragment.hce.current.current.CountDownDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class CountDownDurationFlow(
    private val source: Flow<Date>,
    private val model: ReadViewModel
) : Flow<CountDownDuration> {

    override suspend fun collect(collector: FlowCollector<CountDownDuration>) {
        source.collect(Collector(collector, model))
    }

    private class Collector(
        private val collector: FlowCollector<CountDownDuration>,
        private val model: ReadViewModel
    ) : FlowCollector<Date> {

        override suspend fun emit(value: Date) {
            // The tariff is read fresh for every date, and a null wrapper, tariff or result emits
            // nothing.
            model.inUseTariff?.let {
                it.inUseTariff?.let { inUseTariff ->
                    inUseTariff.getCountDownDuration(value)
                }
            }?.also {
                collector.emit(it)
            }
        }
    }
}
