/*
 * Place history contract: a synchronous on/off flag, plus suspending add, read and clear
 * operations.
 */
package fr.selberex.android.datasource

import fr.selberex.android.model.Place

interface HistoryLocalDataSourceInterface {
    fun getHistoryActivated(): Boolean
    fun setHistoryActivated(activated: Boolean)
    suspend fun addPlace(place: Place)
    suspend fun getHistory(): List<Place>
    suspend fun clearHistory()
}
