/*
 * Forwards only null positions from the wrapped flow, and only while the view model's location
 * state is not tracking; tracking is read again at each emission, not once at collect.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindInlinedFilter15(val `$this_unsafeTransform`: Flow<SelberexLatLng?>, val `this$0`: OldMapViewModel) :
    Flow<SelberexLatLng?> {
    override suspend fun collect(collector: FlowCollector<SelberexLatLng?>) {
        `$this_unsafeTransform`.collect(object : FlowCollector<SelberexLatLng?> {
            override suspend fun emit(value: SelberexLatLng?) {
                val it = value
                // Every non-null position is dropped here, whatever the tracking state.
                if (it == null && !this@OldMapViewModelBindInlinedFilter15.`this$0`.locationState.isTracking()) {
                    collector.emit(value)
                }
            }
        })
    }
}
