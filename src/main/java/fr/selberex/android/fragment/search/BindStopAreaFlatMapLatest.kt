/*
 * Forwards the stop-area lookup for the stop area id under the schedule's departures, using an
 * empty id when any link in that chain is null.
 */
package fr.selberex.android.fragment.search

import fr.selberex.android.rest.StopPointSchedule
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindStopAreaFlatMapLatest(
    private val model: SearchViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<StopArea?>, schedule: StopPointSchedule?) =
        collector.emitAll(model.stopAreaRepository.stopAreaById(schedule?.departures?.stopArea?.id ?: ""))
}
