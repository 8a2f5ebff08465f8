package fr.selberex.android.datasource

import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import app.account.dao.StopPointDao
import app.data.StopPointDataSource
import com.google.android.gms.maps.model.LatLngBounds
import fr.selberex.android.datasource.room.DataJsonDataBase
import fr.selberex.common.model.StopPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow

/**
 * Implementing the [StopPointDataSource] interface for local data source operations.
 * @param context The context used to get the [DataJsonDataBase] instance.
 */
class StopPointLocalDataSource @Inject constructor(@ApplicationContext private val context: Context) : StopPointDataSource {
    /**
     * The [StopPointDao] instance used for local data source operations.
     */
    private val dao: StopPointDao by lazy {
        // The database is opened on first use of dao rather than at construction, so building this
        // source does no database work.
        DataJsonDataBase.getInstance(context).stopPointDao()
    }

    /**
     * Retrieves the first [StopPoint] entity from the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @return The first [StopPoint] entity.
     */
    override suspend fun getFirst(): StopPoint? {
        return dao.getFirst()
    }

    /**
     * Retrieves all entities from the data source and emits them as a flow.
     *
     * @return A [Flow] that emits a list of all [StopPoint] entities.
     */
    override fun getAll() =
        flow {
            // Reading on Dispatchers.IO keeps the full-table query off the collector's thread; the
            // list is then emitted back in the collector's context.
            val poiList =
                withContext(Dispatchers.IO) {
                    dao.getAll()
                }
            // A single list is emitted once per collection, so later table changes are not pushed
            // to collectors.
            emit(poiList)
        }

    /**
     * Inserts a list of [StopPoint] entities into the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param stopPointList A list of [StopPoint] entities to be inserted into the data source.
     */
    override suspend fun insertAll(stopPointList: List<StopPoint>) {
        dao.insertAll(stopPointList)
    }

    /**
     * Deletes all entities from the data source.
     *
     * @return A [Flow] that emits a [Unit] value when the operation is complete.
     */
    override fun clear() =
        flow {
            // Each collection deletes again, and Unit follows only after deleteAll returns, so
            // downstream steps can wait on it.
            dao.deleteAll()
            emit(Unit)
        }

    /**
     * Deletes a list of [StopPoint] entities from the data source by their IDs.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param stopPointsIds A list of IDs of the [StopPoint] entities as strings to be deleted.
     */
    override suspend fun deleteByIds(stopPointsIds: List<String>) {
        dao.deleteByIds(stopPointsIds)
    }

    /**
     * Deletes a [StopPoint] entity from the data source.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param stopPoint The [StopPoint] entity to be deleted.
     */
    override suspend fun delete(stopPoint: StopPoint) {
        // Unlike deleteByIds, this passes the whole entity, so the DAO decides which row matches
        // it.
        dao.delete(stopPoint)
    }

    /**
     * Finds a [StopPoint] entity in the data source by its name.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param name The name of the [StopPoint] entity to find.
     * @return The [StopPoint] entity with the given name.
     */
    override suspend fun findByName(name: String): StopPoint? {
        // Returns a single StopPoint, or null when none matches.
        return dao.findByName(name)
    }

    /**
     * Finds a [StopPoint] entity in the data source by its city.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param city The city of the [StopPoint] entity to find.
     * @return The [StopPoint] entity with the given city.
     */
    override suspend fun findByCity(city: String): StopPoint? {
        // Returns a single StopPoint, or null when none matches, even though many stop points may
        // share a city.
        return dao.findByCity(city)
    }

    /**
     * Finds [StopPoint] data in the data source within a bounding box.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param bounds The bounding box (southwest and northeast corners) to search in.
     * @return The result of the bounding box query.
     */
    override suspend fun getInBounds(bounds: LatLngBounds): List<StopPoint> {
        // Arguments go in the order south latitude, west longitude, north latitude, east
        // longitude; swapping them changes which box is queried.
        return dao.getInBounds(
            bounds.southwest.latitude,
            bounds.southwest.longitude,
            bounds.northeast.latitude,
            bounds.northeast.longitude,
        )
    }

    /**
     * Finds a [StopPoint] entity in the data source by its ID.
     *
     * This function is a suspend function, meaning it can be called from a coroutine.
     *
     * @param id The ID of the [StopPoint] entity to find.
     * @return The [StopPoint] entity with the given ID.
     */
    override suspend fun findByNumber(number: String): StopPoint? = dao.getByOpcode(number)

    override suspend fun getById(id: String): StopPoint? {
        return dao.getById(id)
    }
}
