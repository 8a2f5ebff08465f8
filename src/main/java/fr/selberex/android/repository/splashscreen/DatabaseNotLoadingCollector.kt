/*
 * Wraps a downstream collector and forwards only values that are not Loading, keeping their
 * arrival order.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that filters out Loading responses.
 */
class DatabaseNotLoadingCollector(
    private val collector: FlowCollector<DatabaseResponse>
) : FlowCollector<DatabaseResponse> {
    override suspend fun emit(value: DatabaseResponse) {
        // Every case other than Loading passes through unchanged, and nothing is emitted for
        // Loading.
        if (value !is DatabaseResponse.Loading) {
            collector.emit(value)
        }
    }
}
