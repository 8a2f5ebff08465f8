package fr.selberex.android.repository.splashscreen

import fr.selberex.android.database.DBState
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits Unit after setting new version flag.
 */
class StartCollector(
    private val collector: FlowCollector<Unit>,
    private val repository: SplashRepository
) : FlowCollector<DBState> {
    override suspend fun emit(value: DBState) {
        // The flag is emitted before Unit so observers see it first. It is emitted for every
        // DBState value.
        repository.observeNewVersion().emit(true)
        collector.emit(Unit)
    }
}
