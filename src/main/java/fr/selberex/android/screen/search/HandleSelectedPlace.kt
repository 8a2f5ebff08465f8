package fr.selberex.android.screen.search

import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.firstOrNull

/*
 * If the selected place exists, clear the previous selections and, unless it is the user's
 * location, add it to the recent list in the store. Then update the journey, or emit the
 * place, or the matching stop point or stop area.
 */
internal suspend fun handleSelectedPlace(viewModel: SearchViewModel, place: Place?) {
    // A null place changes nothing: the previous selections and flows stay as they were.
    if (place != null) {
        // Clear all three outputs first so that a stale selection from an earlier search never
        // survives alongside the new one.
        viewModel.selectedPlace.value = null
        viewModel.stopPointFlow.value = null
        viewModel.stopAreaFlow.value = null
        // Don't store user location
        ((viewModel.store.takeIf { place.category != PlaceCategory.UserPosition }?.addRecent(place)))
        // The journey branches win over the stop search, so a stop search with a journey planner
        // model updates the journey instead.
        if (viewModel.searchType == SearchType.Departure && viewModel.journeyPlannerModel != null) {
            // If we are searching for a departure, set the journey's departure
            viewModel.journeyFlow.emit(viewModel.journeyPlannerModel!!.copy(departure = place.originDestination))
        } else if ((viewModel.searchType == SearchType.Arrival) && (viewModel.journeyPlannerModel != null)) {
            // If we are searching for an arrival, set the journey's arrival
            viewModel.journeyFlow.emit(viewModel.journeyPlannerModel!!.copy(arrival = place.originDestination))
        } else if (!viewModel.isSearchingStops()) {
            // Else, we are searching for a place, so emit the place to the stream
            viewModel.selectedPlace.emit(place)
        } else {
            // Select the corresponding stop point or area.
            val stoppoint = viewModel.stopPointRepository.searchStopPoints(viewModel.searchText.value)
                .firstOrNull()
            // The stop point is looked up by the search text, not by the selected place; only when
            // none matches is the place id used to find a stop area.
            if (stoppoint != null) {
                viewModel.stopPointFlow.emit(stoppoint)
            } else {
                val stopArea = viewModel.stopAreaRepository.findStopAreaFor(place.id).firstOrNull()
                // When neither lookup finds anything, nothing is emitted and the cleared flows
                // stay null.
                if (stopArea != null) {
                    viewModel.stopAreaFlow.emit(stopArea)
                }
            }
        }
    }
}
