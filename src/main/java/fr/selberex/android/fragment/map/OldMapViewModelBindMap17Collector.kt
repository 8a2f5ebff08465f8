/*
 * Emits the zoom field of each CameraState unchanged, with no rounding or deduplication.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap17Collector constructor(
	private val downstream: FlowCollector<Float>,
) : FlowCollector<CameraState> {
	override suspend fun emit(`value`: CameraState) {
		downstream.emit(`value`.zoom)
	}
}
