/*
 * Contract for observing POIs as flows: all of them, one by id or code, several by a list of ids,
 * those inside LatLngBounds, or parkings. Single lookups may emit null.
 */
package fr.selberex.android.repository.poi

import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.model.POI
import kotlinx.coroutines.flow.Flow

interface POIRepositoryInterface {
    val all: Flow<List<POI>>
    fun getPOIById(id: String): Flow<POI?>
    fun getPOIByCode(code: String): Flow<POI?>
    fun getPOIsByIds(ids: List<String>): Flow<List<POI>>
    fun getPOIs(): Flow<List<POI>>
    fun getPOIsInBounds(bounds: LatLngBounds): Flow<List<POI>>
    fun getParkings(): Flow<List<POI>>
}
