/*
 * Turns the marker-list upstream into bounds by collecting it through BoundsCollector each time
 * this flow is itself collected.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BoundsFlow(
    private val upstream: Flow<List<MarkerModel>>
) : Flow<LatLngBounds> {
    override suspend fun collect(collector: FlowCollector<LatLngBounds>) {
        upstream.collect(
            BoundsCollector(
                collector = collector
            )
        )
    }
}
