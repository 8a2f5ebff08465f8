package fr.selberex.android.fragment.garnetia

import fr.selberex.common.model.Schedule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the line for the received schedule and emits it when it is not null.
 */
class BindLineFetchCollector(
  private val downstream: FlowCollector<Any?>,
  private val viewModel: GarneTiaViewModel,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A non-Schedule value throws here; a null line from the fetch is simply skipped rather than
    // emitted.
    val schedule = value as Schedule
    val line = viewModel.lineRepository.fetchLine(schedule)
    if (line != null) {
      downstream.emit(line)
    }
  }
}
