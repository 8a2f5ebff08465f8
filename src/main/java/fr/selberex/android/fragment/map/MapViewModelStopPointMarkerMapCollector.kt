/*
 * Looks up a marker for each incoming string through model.mapMarkerRepository.findMarker, passing
 * true as the second argument, and emits whatever that call returns.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelStopPointMarkerMapCollector(
    private val `$collector`: FlowCollector<Any?>,
    private val model: MapViewModel
) : FlowCollector<String> {
public override suspend fun emit(value: String): Unit {
val marker = model.mapMarkerRepository.findMarker(value, true)
`$collector`.emit(marker)
}
}
