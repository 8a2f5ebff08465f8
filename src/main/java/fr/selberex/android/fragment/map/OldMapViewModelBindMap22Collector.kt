/*
 * Emits the model's latest known point for every trigger.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap22Collector(
    private val collector: FlowCollector<SelberexLatLng?>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : FlowCollector<Unit> {
    /**
     * The point is read fresh for each trigger and forwarded as is, including null when none is
     * known.
     */
    override suspend fun emit(
        value: Unit,
    ) = collector.emit(value = (fr.selberex.android.fragment.map.OldMapViewModel.latLngSource(model).latestLatLng()))
}
