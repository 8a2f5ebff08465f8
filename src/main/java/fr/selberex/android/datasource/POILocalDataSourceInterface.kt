/*
 * POI read contract mixing one-shot suspending lookups with observed flows. observeByIds emits
 * lists that may contain null elements, and both getAllPois and getAll return List<POI>.
 */
package fr.selberex.android.datasource

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.model.POI

import kotlinx.coroutines.flow.Flow

interface POILocalDataSourceInterface {
    suspend fun getById(id: String): POI?
    fun observeById(id: String): Flow<POI?>
    fun observeByIds(ids: List<String>): Flow<List<POI?>>
    suspend fun getAllPois(): List<POI>
    suspend fun getInBounds(region: LatLngBounds): List<POI>
    suspend fun getAll(): List<POI>
}
