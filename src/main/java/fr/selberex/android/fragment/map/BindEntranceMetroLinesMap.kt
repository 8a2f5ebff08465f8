/*
 * Pairs each entrance from the upstream flow with the subway and cable-car lines serving it;
 * BindEntranceMetroLinesMapCollector does the lookup and filtering while this class only wires it
 * in.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.fragment.app_bar.LineAdapter
import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindEntranceMetroLinesMap(private val upstream: Flow<Entrance?>, private val viewModel: MapViewModel) :
    Flow<Pair<Entrance?, List<LineAdapter.LineViewHolderModel?>?>?> {
    override suspend fun collect(
        collector: FlowCollector<Pair<Entrance?, List<LineAdapter.LineViewHolderModel?>?>?>
    ) {
        upstream.collect(
            BindEntranceMetroLinesMapCollector(
                collector,
                viewModel
            )
        )
    }
}
