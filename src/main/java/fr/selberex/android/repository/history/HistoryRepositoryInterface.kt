/*
 * Contract for a place history: add or clear places, observe them all as a flow, and toggle
 * activation.
 */
package fr.selberex.android.repository.history

import fr.selberex.android.model.Place
import kotlinx.coroutines.flow.Flow

interface HistoryRepositoryInterface {
    suspend fun addPlace(place: Place)
    suspend fun clearHistory()
    fun getAll(): Flow<List<Place>>
    var historyActivated: Boolean
}
