package fr.selberex.android.repository.poi

import com.google.android.gms.maps.model.LatLngBounds

import fr.selberex.android.datasource.POILocalDataSourceInterface
import fr.selberex.android.model.POI
import fr.selberex.android.model.POIType
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class POIRepository @Inject constructor(private val poiDatasource: POILocalDataSourceInterface) : POIRepositoryInterface {

    /**
     * This flow is cold and shared, so every collector of all triggers a fresh getAll query on
     * the data source.
     */
    override val all: Flow<List<POI>> = flow {
        emit(poiDatasource.getAll())
    }

    override fun getParkings(): Flow<List<POI>> = flow {
        emit(getByType(POIType.parc_relais.annotation))
    }

    /**
     * The data source already supplies a flow here; ids it does not know are left out.
     */
    override fun getPOIsByIds(ids: List<String>): Flow<List<POI>> =
        poiDatasource.observeByIds(ids).map { it.filterNotNull() }

    override fun getPOIsInBounds(bounds: LatLngBounds): Flow<List<POI>> = flow {
        emit(poiDatasource.getInBounds(bounds))
    }

    fun getBikePoi(poiID: String): Flow<POI?> = flow {
        // singleOrNull yields null both when no bike point matches the id and when several share
        // that description.
        emit(getByType(POIType.velotoulouse.annotation).singleOrNull { poi ->
            poi.description == poiID
        })
    }

    fun getCitizPoi(id: String): Flow<POI?> = flow {
        emit(getByType(POIType.citiz.annotation).singleOrNull { poi ->
            poi.description == id
        })
    }

    fun getCarpools(): Flow<List<POI>> = flow {
        emit(getByType(POIType.covoiturage.annotation))
    }

    override fun getPOIById(id: String): Flow<POI?> = poiDatasource.observeById(id)

    /**
     * The code of a point of interest is its description, as for the bike and Citiz lookups.
     */
    override fun getPOIByCode(code: String): Flow<POI?> = all.map { pois -> pois.firstOrNull { it.description == code } }

    override fun getPOIs(): Flow<List<POI>> = flow {
        emit(poiDatasource.getAllPois())
    }

    private suspend fun getByType(type: String): List<POI> = poiDatasource.getAll().filter { it.typeString == type }
}
