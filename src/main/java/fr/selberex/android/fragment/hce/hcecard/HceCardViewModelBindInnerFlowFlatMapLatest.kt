package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Ignores the outer value and replays the whole inner flow on each trigger.
 */
class HceCardViewModelBindInnerFlowFlatMapLatest(val innerFlow: Flow<Int>) {
  suspend operator fun invoke(collector: FlowCollector<Int>, it: Any?) {
    // Suspends until the inner flow completes or the collecting coroutine is cancelled.
    collector.emitAll(innerFlow)
  }
}
