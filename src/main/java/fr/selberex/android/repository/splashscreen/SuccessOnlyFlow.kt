/*
 * Each call to collect collects the source through a SuccessOnlyCollector, which gives the caller
 * a Flow of Success with every non-Success value removed.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.repository.database.DatabaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that filters and emits only Success responses.
 */
class SuccessOnlyFlow(
    private val source: Flow<DatabaseResponse>
) : Flow<DatabaseResponse.Success> {
    override suspend fun collect(collector: FlowCollector<DatabaseResponse.Success>) {
        source.collect(SuccessOnlyCollector(collector))
    }
}
