/*
 * Turns each AnonymizeError emitted by a flow into a one-message alert on the home view model, so
 * validation failures surface outside the deletion screen.
 */
package fr.selberex.android.screen.account.anonymize

import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.model.pieuvre.AnonymizeError
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.FlowCollector

class AnonymizeErrorCollector(private val model: HomeViewModel) : FlowCollector<AnonymizeError> {
    override suspend fun emit(value: AnonymizeError) {
        this.showError(value)
    }

    private suspend fun showError(error: AnonymizeError) {
        model.alert(
            AlertEvent.Message(
                when (error) {
                    // A wrong password gets its own message; every other error falls back to the
                    // generic deletion-failure message.
                    AnonymizeError.WrongPassword -> R.string.profile_wrong_password
                    else -> R.string.profile_delete_error
                }
            )
        )
    }
}
