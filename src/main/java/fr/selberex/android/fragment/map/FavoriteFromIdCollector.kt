package fr.selberex.android.fragment.map

import favorites.FavoriteInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Looks up the favorite for the emitted id; ids without one are skipped.
 */
class FavoriteFromIdCollector<T>(
    private val downstream: FlowCollector<FavoriteInfo>,
    private val model: OldMapViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A non-String value throws on the cast; a missing favorite yields no emission rather than
        // an error.
        model.favoriteRepository.findFavorite((value as String), true)?.let {
            downstream.emit(it)
        }
    }
}
