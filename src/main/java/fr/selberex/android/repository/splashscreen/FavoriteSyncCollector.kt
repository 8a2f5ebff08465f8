/*
 * Turns each received list of lines into a Unit signal, after first deleting the favourites of
 * traffic messages whose lines are not in that list.
 */
package fr.selberex.android.repository.splashscreen

import fr.selberex.android.model.Line
import fr.selberex.android.model.Message
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSyncCollector(
    private val collector: FlowCollector<Unit>,
    private val repository: SplashRepository,
    private val infoTrafficRepository: InfoTrafficRepositoryInterface
) : FlowCollector<List<Line>> {
    override suspend fun emit(value: List<Line>) {
        val messages: List<Message> = infoTrafficRepository.fetchMessages()
        // E.g. lines a and b with messages line_a and line_c remove only line_c.
        val lineIds: List<String> = value.map { it.id }

        // Get old favorite messages IDs to remove (a line's messages are "line_" + its id)
        val favoritesToRemove: List<String> = messages
            .filter { !lineIds.contains(it.id.removePrefix("line_")) }
            .map { it.id }
        repository.favoriteRepository.deleteFavorites(favoritesToRemove)

        // Signals only after the deletion returns; a failure above skips this emit.
        collector.emit(Unit)
    }
}
