package fr.selberex.android.fragment.map

import favorites.FavoriteInfo
import fr.selberex.android.model.PointOfInterest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Looks up the favorite for the emitted point of interest; points without one are skipped.
 */
class FavoriteFromPoiCollector<T>(
    private val downstream: FlowCollector<FavoriteInfo>,
    private val model: OldMapViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The lookup runs on every emission, suspending collection until it returns; a null result
        // emits nothing for that point.
        model.favoriteRepository.findFavorite(
            (value as PointOfInterest).id,
            true
        )?.let {
            // Emission suspends until downstream handles the favorite, so slow consumers slow the
            // repository lookups too.
            downstream.emit(it)
        }
    }
}
