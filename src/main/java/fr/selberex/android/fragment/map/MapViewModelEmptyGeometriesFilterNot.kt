/*
 * Wraps a geometry-list flow so that collecting it skips empty lists and passes the rest on
 * unchanged.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Geometry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MapViewModelEmptyGeometriesFilterNot(
    private val source: Flow<List<Geometry>>
) : Flow<List<Geometry>> {
    public override suspend fun collect(collector: FlowCollector<List<Geometry>>) {
        // Each collect starts a fresh upstream collection, and nothing is cached.
        source.collect(MapViewModelEmptyGeometriesFilterNotCollector(collector))
    }
}
