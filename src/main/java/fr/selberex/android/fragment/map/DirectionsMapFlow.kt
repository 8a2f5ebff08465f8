/*
 * Each collection wraps the downstream collector in a DirectionsMapCollector, so every Unit from
 * the source yields one toMap() directions value.
 */
package fr.selberex.android.fragment.map

import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DirectionsMapFlow(
    private val source: Flow<Unit>
) : Flow<NavDirections> {

    override suspend fun collect(collector: FlowCollector<NavDirections>) {
        source.collect(DirectionsMapCollector(collector))
    }
}
