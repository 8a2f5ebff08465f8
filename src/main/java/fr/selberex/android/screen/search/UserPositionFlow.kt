/*
 * Flow wrapper that turns upstream coordinates into user-position places through a
 * UserPositionCollector, passing null through as null and collecting the upstream again on each
 * collect.
 */
package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import fr.selberex.common.model.SelberexLatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserPositionFlow(private val upstream: Flow<SelberexLatLng?>,
                                private val viewModel: SearchViewModel) : Flow<Place?> {

    override suspend fun collect(collector: FlowCollector<Place?>) {
        upstream.collect(UserPositionCollector(collector, viewModel))
    }
}
