/*
 * Passes each Success response downstream already typed as Success, because the smart cast after
 * the check removes the need for a cast.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits only Success responses.
 */
class SuccessOnlyCollector(
    private val collector: FlowCollector<DatabaseResponse.Success>
) : FlowCollector<DatabaseResponse> {
    override suspend fun emit(value: DatabaseResponse) {
        // Every other case is dropped without any signal.
        if (value is DatabaseResponse.Success) {
            collector.emit(value)
        }
    }
}
