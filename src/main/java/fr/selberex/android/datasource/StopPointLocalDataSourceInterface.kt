/*
 * Stop point contract: getAll is an observed flow, while the code, id and bounds lookups are
 * one-shot suspending calls, and the single-item lookups return null-capable results.
 */
package fr.selberex.android.datasource

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.model.StopPoint

import kotlinx.coroutines.flow.Flow

interface StopPointLocalDataSourceInterface {
    fun getAll(): Flow<List<StopPoint>>
    suspend fun getByCode(code: String): StopPoint?
    suspend fun getById(id: String): StopPoint?
    suspend fun getInBounds(region: LatLngBounds): List<StopPoint>
}
