/*
 * Answers each Unit trigger from the source with the model's latest known point, which may be
 * null; the lookup happens in the paired collector at emission time.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelBindMap22(
    private val source: Flow<Unit>,
    private val model: fr.selberex.android.fragment.map.OldMapViewModel,
) : Flow<SelberexLatLng?> {
    override suspend fun collect(
        collector: FlowCollector<SelberexLatLng?>,
    ) {
        source.collect(
            collector = OldMapViewModelBindMap22Collector(
                collector = collector,
                model = model,
            ),
        )
    }
}
