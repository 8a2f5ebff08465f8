package fr.selberex.android.fragment.garnetia

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards a value downstream only when it is a `MapNavigationTarget.NearStops`.
 */
class BindFilterCollector(
  private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Other values are dropped silently, and a null value never passes the type check.
    if (value is MapNavigationTarget.NearStops) {
      downstream.emit(value)
    }
  }
}
