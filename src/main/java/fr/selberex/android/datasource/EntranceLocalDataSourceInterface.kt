/*
 * Local read contract for entrances: all of them, one by id, or those inside a map bounds box.
 * observeById yields Unit values with no entrance in them, so entrance data comes from getById.
 */
package fr.selberex.android.datasource

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.model.Entrance

import kotlinx.coroutines.flow.Flow

interface EntranceLocalDataSourceInterface {
    suspend fun getAll(): List<Entrance>
    suspend fun getById(id: String): Entrance?
    suspend fun getInBounds(region: LatLngBounds): List<Entrance>
    fun observeById(id: String): Flow<Unit>
}
