/*
 * Exposes a schedule flow as a flow of places; each collect runs upstream through
 * BindMapNotNullScheduleCollector, so unresolved schedules are skipped and the output may hold
 * fewer items than the input.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import fr.selberex.common.model.Schedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMapNotNullScheduleFlow
internal constructor(
    private val upstream: Flow<Schedule>,
    private val model: GarneTiaResultViewModel
) : Flow<Place> {
    override suspend fun collect(collector: FlowCollector<Place>) {
        upstream.collect(BindMapNotNullScheduleCollector(collector, model))
    }
}
