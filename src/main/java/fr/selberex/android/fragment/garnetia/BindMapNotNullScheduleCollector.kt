/*
 * Converts each Schedule to a Place through the model's line repository and forwards only non-null
 * results, skipping schedules it cannot resolve.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Place
import fr.selberex.common.model.Schedule
import kotlinx.coroutines.flow.FlowCollector

class BindMapNotNullScheduleCollector
internal constructor(
    private val downstream: FlowCollector<Place>,
    private val model: GarneTiaResultViewModel
) : FlowCollector<Schedule> {
    override suspend fun emit(value: Schedule) {
        model.lineRepository.resolve(value)?.let { downstream.emit(it) }
    }
}
