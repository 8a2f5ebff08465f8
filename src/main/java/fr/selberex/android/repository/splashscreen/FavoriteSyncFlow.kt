/*
 * Each call to collect runs the source line-list flow through a FavoriteSyncCollector, so each
 * list the source emits triggers one favorite cleanup followed by one Unit.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.model.Line
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSyncFlow(
    private val source: Flow<List<Line>>,
    private val repository: SplashRepository,
    private val infoTrafficRepository: InfoTrafficRepositoryInterface
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(FavoriteSyncCollector(collector, repository, infoTrafficRepository))
    }
}
