/*
 * Wraps a Boolean flow as a flow of drawable ids, and each collect call routes upstream values
 * through a new MapViewModelAccountIconMapCollector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelAccountIconMapFlow(private val `$receiver`: Flow<Boolean>) : Flow<Int> {
public override suspend fun collect(collector: FlowCollector<Int>): Unit {
`$receiver`.collect(MapViewModelAccountIconMapCollector(collector))
}
}
