/*
 * Forwards each BitmapHolder as a copy of the captured UI state with only bitmapHolder replaced,
 * so every other field stays as captured.
 */
package fr.selberex.android.screen.map

import app.common.BitmapHolder
import kotlinx.coroutines.flow.FlowCollector

class CheckProfilePictureCollector(private val collector: FlowCollector<MapViewModel.MapUiState>, private val state: MapViewModel.MapUiState) : FlowCollector<BitmapHolder> {
    override suspend fun emit(value: BitmapHolder) {
        collector.emit(state.copy(bitmapHolder = value))
    }
}
