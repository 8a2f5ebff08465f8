/*
 * Applies the finished-while-loading countdown filter to an upstream flow, handing the same view
 * model to a new CountDurationFilterCollector on every collection.
 */
package fr.selberex.android.passeasy.presentation.models.read

import fr.selberex.android.fragment.hce.current.current.CountDownDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountDurationFilterFlow(
    private val upstream: Flow<CountDownDuration>,
    private val model: ReadViewModel
) : Flow<CountDownDuration> {
    /**
     * Nothing runs until collect is called, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<CountDownDuration>) =
        upstream.collect(CountDurationFilterCollector(collector, model))
}
