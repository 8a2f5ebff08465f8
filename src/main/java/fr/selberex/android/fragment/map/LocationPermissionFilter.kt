/*
 * Each collect call builds a fresh LocationPermissionCollector around the given collector and
 * collects the source through it, so the permission check is applied to every value at arrival
 * time.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationPermissionFilter(
    private val source: Flow<Unit>,
    private val model: MapViewModel,
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(
            LocationPermissionCollector(
                collector = collector,
                model = model,
            )
        )
    }
}
