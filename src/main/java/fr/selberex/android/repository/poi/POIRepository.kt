package fr.selberex.android.repository.poi

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.model.PointOfInterest
import fr.selberex.android.model.POIType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import app.data.RceUseCase

import sf.PoiRepository

class POIRepository(private val poiDatasource: RceUseCase) : PoiRepository {

    /**
     * This flow is cold and shared, so every collector of getAll triggers a fresh getAll query on
     * the data source.
     */
    private val all: Flow<List<PointOfInterest>> = flow {
        emit(poiDatasource.getAll())
    }

    override fun getParkings(): Flow<List<PointOfInterest>> = flow {
        emit(poiDatasource.getByType(POIType.parc_relais.annotation))
    }

    /**
     * Returned as-is, unlike the wrapped lookups, since the data source already supplies a flow
     * here.
     */
    override fun getByIds(poiIDs: List<String>): Flow<List<PointOfInterest>> =
        poiDatasource.getByIds(poiIDs)

    override fun getByBBox(visibleArea: LatLngBounds): Flow<List<PointOfInterest>> = flow {
        emit(poiDatasource.getByBBox(visibleArea))
    }

    override fun getBikePoi(poiID: String): Flow<PointOfInterest?> = flow {
        // singleOrNull yields null both when no bike point matches the id and when several share
        // that description.
        emit(poiDatasource.getByType(POIType.velotoulouse.annotation).singleOrNull { poi ->
            poi.description == poiID
        })
    }

    override fun getCitizPoi(id: String): Flow<PointOfInterest?> = flow {
        emit(poiDatasource.getByType(POIType.citiz.annotation).singleOrNull { poi ->
            poi.description == id
        })
    }

    override fun getCarpools(): Flow<List<PointOfInterest>> = flow {
        emit(poiDatasource.getByType(POIType.covoiturage.annotation))
    }

    override fun getById(poiID: String): Flow<PointOfInterest?> = poiDatasource.getById(poiID)

    override fun getAll(): Flow<List<PointOfInterest>> = all
}
