package fr.selberex.android.datasource

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import app.account.dao.PoiDao
import stoparea.StopAreaDataSource
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.common.model.StopArea
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Implementing the [StopAreaDataSource] interface for local data source operations.
 * @property context The context used to get the [DataJsonDataBase] instance.
 */
class StopAreaLocalDataSource @Inject constructor(
    @ApplicationContext private var context: Context,
) : StopAreaDataSource, StopAreaLocalDataSourceInterface {
    /**
     * The [PoiDao] instance used for local data source operations.
     */
    private val dao: PoiDao = DataJsonDataBase.getInstance(context).poiDao()

    /**
     * Retrieves the first [StopArea] entity from the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @return The first [StopArea] entity.
     */
    override suspend fun getFirst() = dao.getFirst()

    /**
     * Retrieves all entities from the data source and emits them as a flow.
     *
     * @return A [Flow] that emits a list of all [StopArea] entities.
     */
    override fun getAll() =
        flow {
            // The query runs on the collector's context, unlike getByBBox, which switches to
            // Dispatchers.IO.
            emit(dao.getAll())
        }

    /**
     * Inserts a list of [StopArea] entities into the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param stopAreaList A list of [StopArea] entities to be inserted into the data source.
     */
    override suspend fun insertAll(stopAreaList: List<StopArea>) {
        dao.insertAll(stopAreaList)
    }

    /**
     * Deletes all entities from the data source.
     *
     * @return A [Flow] that emits a [Unit] value when the operation is complete.
     */
    override fun clear() =
        flow {
            // The delete runs each time the flow is collected and Unit is emitted only after it
            // returns, so a failed delete never signals completion.
            dao.deleteAll()
            emit(Unit)
        }

    /**
     * Retrieves a [StopArea] entity from the data source by its ID.
     *
     * @param poiId The ID of the [StopArea] entity to retrieve.
     * @return A [Flow] that emits the [StopArea] entity with the given ID, or an empty [Flow] if the ID is null.
     */
    override fun getById(poiId: String?): Flow<StopArea?> {
        if (poiId == null) {
            // A null ID completes the flow without emitting anything, so collectors see no value
            // at all rather than a single null.
            return flowOf()
        }
        // This try only guards building the flow; flow { } is cold, so an exception from
        // dao.getById is thrown later at collection and is not caught here.
        return try {
            flow {
                emit(dao.getById(poiId))
            }
        } catch (e: Exception) {
            flowOf()
        }
    }

    /**
     * Passes the given [StopArea] entity to the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param stopArea The [StopArea] entity to pass.
     */
    override suspend fun getByStopArea(stopArea: StopArea) {
        // The DAO result is not returned, so callers get only Unit from this call.
        dao.getByStopArea(stopArea)
    }

    /**
     * Retrieves a list of [StopArea] entities from the data source that are within a given bounding box.
     *
     * @param bounds The bounding box (latitude and longitude of the southwest and northeast corners) within which to retrieve [StopArea] entities.
     * @return A [Flow] that emits the list of [StopArea] entities within the given bounding box.
     */
    override fun getByBBox(bounds: LatLngBounds) =
        flow {
            // The query runs on Dispatchers.IO while emit stays in the collector's context;
            // emitting from inside withContext would break the flow's context rule.
            val poiList =
                withContext(Dispatchers.IO) {
                    // Arguments go in the order south latitude, west longitude, north latitude,
                    // east longitude, and must match the DAO's parameter order.
                    dao.getInArea(
                        bounds.southwest.latitude,
                        bounds.southwest.longitude,
                        bounds.northeast.latitude,
                        bounds.northeast.longitude,
                    )
                }
            emit(poiList)
        }

    /**
     * Deletes a list of [StopArea] entities from the data source by their IDs.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param poiIds A list of IDs of the [StopArea] entities to delete.
     */
    override suspend fun deleteByIds(poiIds: List<String>) {
        dao.deleteByIds(poiIds)
    }

    override fun observeById(id: String?) = getById(id).map { it?.let(::toModel) }

    override fun getInBounds(region: LatLngBounds) = getByBBox(region).map { it.map(::toModel) }

    override fun observeAll() = getAll().map { it.map(::toModel) }

    private fun toModel(stopArea: StopArea) = with(stopArea) { fr.selberex.android.model.StopArea(id, name, city, lat, lon) }
}
