/*
 * Adapts a BitmapHolder flow into a cold flow of UI states: each collect starts a fresh collection
 * of the source through CheckProfilePictureCollector, which copies the captured state.
 */
package fr.selberex.android.screen.map

import app.common.BitmapHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckProfilePictureFlow(private val source: Flow<BitmapHolder>, private val state: MapViewModel.MapUiState) : Flow<MapViewModel.MapUiState> {
    override suspend fun collect(collector: FlowCollector<MapViewModel.MapUiState>) {
        source.collect(CheckProfilePictureCollector(collector, state))
    }
}
