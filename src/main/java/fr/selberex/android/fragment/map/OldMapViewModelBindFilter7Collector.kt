/*
 * Forwards camera updates only when their target lies outside the model's current visible area.
 */
package fr.selberex.android.fragment.map

import app.common.LatLngCameraUpdate

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter7Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val model: OldMapViewModel,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val cameraUpdate = value as LatLngCameraUpdate
        // The visible area is read at every emission, so a target already on screen is dropped and
        // one off screen passes.
        if (!model.visibleArea().contains(cameraUpdate.target)) {
            downstream.emit(value)
        }
    }
}
