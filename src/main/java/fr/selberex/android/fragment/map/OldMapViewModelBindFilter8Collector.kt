/*
 * Gates camera states on the model's current icon and on the zoom level.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.R

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter8Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    private val model: OldMapViewModel,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val cameraState = value as CameraState
        // Zoom is checked only when the icon is home_compass, so with that icon a zoom of 12f is
        // dropped and 0f is forwarded.
        if (model.currentIcon().value != R.drawable.home_compass || cameraState.zoom == 0f) {
            downstream.emit(value)
        }
    }
}
