/*
 * Maps use-case states to place lists through a PlacesFlowCollector, which emits exactly one list
 * for every upstream state and never skips one.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlacesFlow(private val upstream: Flow<UseCaseState>) : Flow<List<Place>> {

    override suspend fun collect(collector: FlowCollector<List<Place>>) {
        upstream.collect(PlacesFlowCollector(collector))
    }
}
