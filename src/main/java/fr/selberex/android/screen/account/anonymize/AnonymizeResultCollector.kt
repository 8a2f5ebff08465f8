/*
 * Closes the confirmation popup and then resets map navigation on the home view model for each
 * DeleteResult received.
 */
package fr.selberex.android.screen.account.anonymize

import fr.selberex.android.activity.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import result.DeleteResult
import app.common.MapNavigationTarget

class AnonymizeResultCollector(
    private val model: AnonymizeViewModel,
    private val homeViewModel: HomeViewModel
) : FlowCollector<DeleteResult> {
    override suspend fun emit(value: DeleteResult) {
        this.onDeleteResult(value)
    }

    /**
     * The result's content is not read, so every outcome takes this same path.
     */
    private suspend fun onDeleteResult(result: DeleteResult) {
        model.dismissPopup()
        homeViewModel.setMapNavigation(MapNavigationTarget.Reset())
    }

}
