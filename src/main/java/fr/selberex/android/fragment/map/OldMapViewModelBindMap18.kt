/*
 * Maps camera states to SelberexLatLng values built from the camera target, exposed as a nullable
 * coordinate flow.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap18 constructor(
	private val upstream: Flow<CameraState>,
) : Flow<SelberexLatLng?> {
	override suspend fun collect(collector: FlowCollector<SelberexLatLng?>) {
		upstream.collect(OldMapViewModelBindMap18Collector(collector))
	}
}
