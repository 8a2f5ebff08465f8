/*
 * Builds a new SelberexLatLng from the camera target's latitude and longitude per state; the
 * nullable downstream never receives null here.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap18Collector constructor(
	private val downstream: FlowCollector<SelberexLatLng?>,
) : FlowCollector<CameraState> {
	override suspend fun emit(`value`: CameraState) {
		downstream.emit(SelberexLatLng(`value`.position.target.latitude,
				`value`.position.target.longitude))
	}
}
