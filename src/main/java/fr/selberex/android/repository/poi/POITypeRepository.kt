package fr.selberex.android.repository.poi

import fr.selberex.android.datasource.room.POIOption
import fr.selberex.android.model.POIType
import fr.selberex.android.model.ZoomMode
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * The zoom mode chosen for each POI type, stored as a POI option (the mode's ordinal under the
 * type's name); a type with no stored option shows close up (NEAR).
 */
class POITypeRepository @Inject constructor(
    private val poiOptionDataSource: POIOptionDataSourceInterface
) : POITypeRepositoryInterface {

    override fun getPOITypes(): List<POIType> = POIType.values().toList()

    override fun getPOITypesByZoomMode(zoomMode: ZoomMode): Flow<List<POIType>> = flow {
        emit(getPOITypes().filter { getZoomMode(it).first() == zoomMode })
    }

    override fun updatePOITypeZoomMode(poiType: POIType, zoomMode: ZoomMode): Flow<Unit> =
        poiOptionDataSource.updateDisplayMode(POIOption(poiType.name, zoomMode.ordinal))

    override fun getZoomMode(poiType: POIType): Flow<ZoomMode> =
        poiOptionDataSource.getDisplayMode(poiType.name)
            .map { option -> option?.let { ZoomMode.values()[it.option] } ?: ZoomMode.NEAR }
}
