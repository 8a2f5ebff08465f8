/*
 * Lets a tariff-info result through when it has no in-use tariff, or when that tariff's countdown,
 * measured from the current time, has finished.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import fr.selberex.android.extension.getCountDownDuration
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class InUseTariffFilterCollector(
    private val collector: FlowCollector<InUseTariffInfoReturnedData>
) : FlowCollector<InUseTariffInfoReturnedData> {
    override suspend fun emit(value: InUseTariffInfoReturnedData) {
        // Without an in-use tariff the value always passes
        val inUseTariff = value.inUseTariff
        // The clock is read anew for each value, so a tariff rejected early can pass in a later
        // emission once its countdown has ended.
        if (inUseTariff == null || inUseTariff.getCountDownDuration(Date())?.isFinished.isTrue()) {
            collector.emit(value)
        }
    }
}
