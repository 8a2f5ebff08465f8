/*
 * Contract for POI types and their ZoomMode: list every type synchronously, filter types by mode,
 * and read or update the mode of one type.
 */
package fr.selberex.android.repository.poi

import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import kotlinx.coroutines.flow.Flow

interface POITypeRepositoryInterface {
    fun getPOITypes(): List<POIType>
    fun getPOITypesByZoomMode(zoomMode: ZoomMode): Flow<List<POIType>>
    fun updatePOITypeZoomMode(poiType: POIType, zoomMode: ZoomMode): Flow<Unit>
    fun getZoomMode(poiType: POIType): Flow<ZoomMode>
}
