/*
 * Suspends as a collector on the view model's onFormChange flow and keeps the search fields in
 * step until the calling coroutine is cancelled. Each emission is ignored as a value: the block
 * re-reads searchFrom, searchTo and journeyPlanner from the view model instead.
 */
package fr.selberex.android.fragment.journey

import androidx.core.view.isVisible
import fr.selberex.android.R
import fr.selberex.android.extension.isTrue
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

// Refreshes the search fields on every form change and warns when a chosen place is not recognized
internal suspend fun JourneyFormFragment.ObserveFormChanges() {
    journeyViewModel.onFormChange.collect {
        binding.searchFromVisual.text =
            if (journeyViewModel.searchFrom == PlaceCategory.UserPosition.name) {
                requireContext().getString(R.string.my_position)
            } else {
                journeyViewModel.searchFrom
            }

        binding.searchToVisual.text =
            if (journeyViewModel.searchTo == PlaceCategory.UserPosition.name) {
                requireContext().getString(R.string.my_position)
            } else {
                journeyViewModel.searchTo
            }
        // The clear button and the search icon are always exclusive per field. A null value shows
        // the search icon, and any non-null value, even an empty one, shows the clear button.
        binding.journeyFromClear.isVisible = journeyViewModel.searchFrom != null
        binding.journeyFromSearchIcon.isVisible = journeyViewModel.searchFrom == null
        binding.journeyToClear.isVisible = journeyViewModel.searchTo != null
        binding.journeyToSearchIcon.isVisible = journeyViewModel.searchTo == null

        if (journeyViewModel.journeyPlanner
                ?.departurePlace?.isUnrecognized().isTrue()
            || journeyViewModel.journeyPlanner
                ?.arrivalPlace?.isUnrecognized().isTrue()
        ) {
            AlertDialogView().showAutoDismissDialog(
                requireContext(),
                ToastFeedBack(
                    requireContext(),
                    ToastFeedBackModel(R.string.unrecognized_place_journey)
                )
            )

            // Emissions are handled one at a time, so this 100 ms pause also holds back the next
            // form change until isFavorite has been cleared.
            delay(100)
            isFavorite = false
        }
    }
}
