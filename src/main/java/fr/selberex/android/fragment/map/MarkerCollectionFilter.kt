/*
 * Forwards marker collections unless the model's map state, read at each emission, says markers
 * should be held back.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarkerCollectionFilter(
    private val upstream: Flow<Collection<MarkerModel>>,
    private val model: MapViewModel
) : Flow<Collection<MarkerModel>> {
    override suspend fun collect(collector: FlowCollector<Collection<MarkerModel>>) {
        upstream.collect(object : FlowCollector<Collection<MarkerModel>> {
            override suspend fun emit(value: Collection<MarkerModel>) {
                // && binds tighter than ||, so JOURNEY always blocks, while LINEMAP blocks only
                // when no marker is selected; for example, LINEMAP with a selected marker passes,
                // as do HOME and PARKING.
                if (model.mapState.value == MapState.JOURNEY ||
                    model.mapState.value == MapState.LINEMAP &&
                    model.selectedMarker == null
                ) {
                    return
                }
                collector.emit(value)
            }
        })
    }
}
