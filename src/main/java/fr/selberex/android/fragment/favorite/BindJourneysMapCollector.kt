/*
 * Maps each Unit tick to the favorite's line, tagged as a journey favorite.
 */
package fr.selberex.android.fragment.favorite

import journey.JourneyFavorite
import kotlinx.coroutines.flow.FlowCollector

/** Maps Unit to Pair<PTLine, FavoriteTypeItem>? for bindJourneys. */
class BindJourneysMapCollector(
    private val c: FlowCollector<Pair<PTLine, FavoriteTypeItem>?>,
    private val f: JourneyFavorite,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // The line is fetched again on every tick, not stored here.
        c.emit(Pair(f.line(), FavoriteTypeItem.FAVORITE_JOURNEY))
    }
}
