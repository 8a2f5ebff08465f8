/*
 * Maps each Unit signal to the drawable id that swaps the model's current compass or location
 * icon, via MapNotNullCollector9.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullFlow9(
  private val upstream: Flow<Unit>,
  private val model: OldMapViewModel,
) : Flow<Int> {
  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect(MapNotNullCollector9(collector, model))
  }
}
