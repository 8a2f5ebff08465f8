/*
 * Converts Unit signals into a nullable MapPoint stream by loading from the model's latLngSource
 * on each signal.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap16 constructor(
	private val upstream: Flow<Unit>,
	private val model: OldMapViewModel,
) : Flow<MapPoint?> {
	override suspend fun collect(collector: FlowCollector<MapPoint?>) {
		upstream.collect(OldMapViewModelBindMap16Collector(collector, model))
	}
}
