/*
 * Reduces a camera-state flow to a flow of its zoom level, one Float per camera update.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap17 constructor(
	private val upstream: Flow<CameraState>,
) : Flow<Float> {
	override suspend fun collect(collector: FlowCollector<Float>) {
		upstream.collect(OldMapViewModelBindMap17Collector(collector))
	}
}
