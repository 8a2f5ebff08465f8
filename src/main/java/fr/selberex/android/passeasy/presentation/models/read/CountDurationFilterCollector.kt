/*
 * Forwards a countdown value only when it has finished while the view model still reports loading.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.fragment.hce.current.current.CountDownDuration
import kotlinx.coroutines.flow.FlowCollector

class CountDurationFilterCollector(
    private val collector: FlowCollector<CountDownDuration>,
    private val model: ReadViewModel
) : FlowCollector<CountDownDuration> {
    override suspend fun emit(value: CountDownDuration) {
        // model.loading is read at each emission, so a finished countdown that arrives after
        // loading clears is dropped.
        if (value.isFinished && model.loading) collector.emit(value)
    }
}
