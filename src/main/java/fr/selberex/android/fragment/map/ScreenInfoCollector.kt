/*
 * On each upstream screen info value, re-emits the view model's selected markers downstream;
 * nothing is emitted while none are selected.
 */
package fr.selberex.android.fragment.map

import app.common.BoundsCameraUpdate
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenInfoCollector(
    private val collector: FlowCollector<Any?>,
    private val viewModel: OldMapViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val screenInfo = value as BoundsCameraUpdate.ScreenInfo
        viewModel.selectedMarkers?.let { collector.emit(it) }
    }
}
