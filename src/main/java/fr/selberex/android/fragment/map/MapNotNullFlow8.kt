/*
 * Turns a Unit signal flow into a CameraState flow by wrapping each downstream collector in
 * MapNotNullCollector8.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullFlow8(private val upstream: Flow<Unit>) : Flow<CameraState> {
  override suspend fun collect(collector: FlowCollector<CameraState>) {
    upstream.collect(MapNotNullCollector8(collector))
  }
}
