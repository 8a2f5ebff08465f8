/*
 * Forwards everything the stop-schedule repository's stopSchedulesFor flow emits for the given
 * query, which may be null, to the collector.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.rest.StopPointSchedule
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindQueryFlatMapLatest (
    private val model: SearchViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<StopPointSchedule?>, query: String?) =
        collector.emitAll(model.stopScheduleRepository.stopSchedulesFor(query))
}
