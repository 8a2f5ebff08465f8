package fr.selberex.android.fragment.garnetia

import fr.selberex.common.model.Schedule
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.firstOrNull

/**
 * Looks up the schedule's line in the line repository and emits the first observed
 * value, if any.
 */
class BindScheduleLinesCollector(
  private val downstream: FlowCollector<Any?>,
  private val viewModel: GarneTiaViewModel,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val schedule = value as Schedule
    // firstOrNull suspends until the repository emits once, then cancels that flow; an empty flow
    // yields null and the schedule is skipped.
    val line = viewModel.lineRepository.observeLines(schedule.route.lineId).firstOrNull()
    if (line != null) {
      downstream.emit(line)
    }
  }
}
