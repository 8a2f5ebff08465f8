/*
 * Wraps a Unit flow so that each collector gets one journey-favorite pair for every upstream
 * emission, built by BindJourneysMapCollector.
 */
package fr.selberex.android.fragment.favorite

import journey.JourneyFavorite
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindJourneysMappedFlow(
    private val s: Flow<Unit>,
    private val f: JourneyFavorite,
) : Flow<Pair<PTLine, FavoriteTypeItem>?> {
    override suspend fun collect(collector: FlowCollector<Pair<PTLine, FavoriteTypeItem>?>) {
        // Each collect starts s again.
        s.collect(BindJourneysMapCollector(collector, f))
    }
}
