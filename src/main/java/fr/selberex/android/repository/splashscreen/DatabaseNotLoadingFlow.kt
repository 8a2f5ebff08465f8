/*
 * Each call to collect collects the source again through a new DatabaseNotLoadingCollector, so the
 * caller gets the source's values with every Loading response dropped.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters out Loading responses.
 */
class DatabaseNotLoadingFlow(
    private val source: Flow<DatabaseResponse>
) : Flow<DatabaseResponse> {
    override suspend fun collect(collector: FlowCollector<DatabaseResponse>) {
        source.collect(DatabaseNotLoadingCollector(collector))
    }
}
