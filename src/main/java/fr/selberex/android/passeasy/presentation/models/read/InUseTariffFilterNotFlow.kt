/*
 * Passes through only in-use tariffs whose countdown has not finished, judged against the clock at
 * the moment each element arrives.
 */
package fr.selberex.android.passeasy.presentation.models.read

import eu.zensarel.sdkticketing.types.tariff.InUseTariff
import fr.selberex.android.extension.getCountDownDuration
import fr.selberex.android.extension.isTrue
import java.util.Date
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class InUseTariffFilterNotFlow(private val source: Flow<InUseTariff>) : Flow<InUseTariff> {
    /**
     * Elements are checked one by one in source order, and kept ones are emitted unchanged, so the
     * original order is preserved.
     */
    override suspend fun collect(collector: FlowCollector<InUseTariff>) {
        // Drops tariffs whose countdown has already finished
        source.collect { data -> if (!data.getCountDownDuration(Date())?.isFinished.isTrue()) collector.emit(data) }
    }
}
