/*
 * Wraps a LatLng flow so each position emitted upstream goes to _BindFilter_23_Collector, which
 * may drop it, before reaching the collector given to collect.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_23(
    private val upstream: Flow<LatLng>,
    private val model: OldMapViewModel
) : Flow<LatLng> {
    public override suspend fun collect(collector: FlowCollector<LatLng>) {
        upstream.collect(
            _BindFilter_23_Collector(
                collector,
                model,
                )
            )
    }
}
