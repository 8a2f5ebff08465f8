package fr.selberex.android.fragment.map

import fr.selberex.android.model.Place
import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.FlowCollector

class PlacesFlowCollector(private val downstream: FlowCollector<List<Place>>) : FlowCollector<UseCaseState> {

    override suspend fun emit(value: UseCaseState) {
        // Any other state is passed on as an empty list
        val places = (value as? UseCaseState.Places)?.places.orEmpty()
        // Every upstream state yields exactly one emission, so a non-Places state clears what was
        // shown before.
        downstream.emit(places)
    }
}
