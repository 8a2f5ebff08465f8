package fr.selberex.android.repository.splashscreen

import fr.selberex.android.database.DBState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow used to emit Unit after setting new version flag.
 */
class StartFlow(
    private val source: Flow<DBState>,
    private val repository: SplashRepository
) : Flow<Unit> {
    /**
     * Emits one Unit per DBState from source, never filtering any state.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(StartCollector(collector, repository))
    }
}
