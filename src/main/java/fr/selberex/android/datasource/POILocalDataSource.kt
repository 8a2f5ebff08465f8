package fr.selberex.android.datasource

import android.content.Context
import com.google.android.gms.maps.model.LatLngBounds
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.POIDao
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.model.POI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Points of interest stored by [SelberexDatabase].
 */
class POILocalDataSource @Inject constructor(
    @ApplicationContext context: Context
) : POILocalDataSourceInterface {

    private val dao: POIDao = SelberexDatabase.getInstance(context).poiDao()

    override suspend fun getById(id: String): POI? = dao.getById(id)

    /**
     * Reads once per collection; null when the id has no row.
     */
    override fun observeById(id: String): Flow<POI?> = flow {
        emit(dao.getById(id))
    }

    /**
     * One entry per requested id, in the same order, null for ids without a row.
     */
    override fun observeByIds(ids: List<String>): Flow<List<POI?>> = flow {
        val found = dao.getByIds(ids).associateBy { it.id }
        emit(ids.map { found[it] })
    }

    override suspend fun getAllPois(): List<POI> = dao.getAll()

    override suspend fun getInBounds(region: LatLngBounds): List<POI> =
        dao.findInBounds(
            region.southwest.latitude,
            region.southwest.longitude,
            region.northeast.latitude,
            region.northeast.longitude,
        )

    override suspend fun getAll(): List<POI> = dao.getAll()
}
