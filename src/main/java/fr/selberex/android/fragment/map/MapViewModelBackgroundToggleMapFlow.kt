/*
 * Wraps a flow of Unit? signals as a flow of background numbers, and each collect call creates a
 * new MapViewModelBackgroundToggleMapCollector bound to the same model.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelBackgroundToggleMapFlow(private val `$receiver`: Flow<Unit?>,
    private val model: MapViewModel) : Flow<Int?> {
public override suspend fun collect(collector: FlowCollector<Int?>): Unit {
`$receiver`.collect(MapViewModelBackgroundToggleMapCollector(collector, model))
}
}
