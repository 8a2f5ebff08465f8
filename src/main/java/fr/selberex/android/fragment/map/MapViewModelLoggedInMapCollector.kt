package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapViewModelLoggedInMapCollector(private val downstream: FlowCollector<Boolean>, private val viewModel: MapViewModel) : FlowCollector<Unit> {
    // Each upstream signal re-checks the token validity; the signal value itself is ignored.
    override suspend fun emit(value: Unit) = downstream.emit( viewModel.keyCloackRepository.isLoggedIn() )
}
