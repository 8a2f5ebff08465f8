package fr.selberex.android.repository.favorite

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.database.Tables
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.datasource.room.BasicFavoriteDao
import fr.selberex.android.datasource.room.JourneyPlannerDao
import fr.selberex.android.datasource.room.JourneyPlannerFavorite
import fr.selberex.android.datasource.room.ScheduleDao
import fr.selberex.android.datasource.room.ScheduleFavorite
import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.Favorite
import fr.selberex.android.rest.Schedule
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Favourites kept in the user database: basic favourites (alerts, bikes, parkings...), schedule
 * favourites and journey favourites. Every flow is cold and runs its query on each collection.
 */
class FavoriteDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : FavoriteDataSourceInterface {

    private val database: SelberexUserDatabase = SelberexUserDatabase.getInstance(context)
    private val basicFavoriteDao: BasicFavoriteDao = database.basicFavoriteDao()
    private val scheduleDao: ScheduleDao = database.scheduleDao()
    private val journeyPlannerDao: JourneyPlannerDao = database.journeyPlannerDao()

    override suspend fun deleteFavorites(favorites: List<String>) {
        favorites.forEach { basicFavoriteDao.deleteById(it) }
    }

    /**
     * Rewrites the journey favourite with this id (its mid) with the new label and data.
     */
    override fun updateFavorite(id: String, label: String, data: String): Flow<Unit> = flow {
        journeyPlannerDao.insert(JourneyPlannerFavorite(mid = id.toIntOrNull() ?: 0, label = label, data = data))
        emit(Unit)
    }

    /**
     * Rows of the older app's favorite table (lineId, code = stop point, direction =
     * destination); empty when that table is not there.
     */
    override val oldFavorites: List<Favorite>
        get() {
            val db = database.openHelper.readableDatabase
            val favorites = mutableListOf<Favorite>()
            db.query("SELECT name FROM sqlite_master WHERE type='table' AND name=?", arrayOf(Tables.favorite.name)).use {
                if (it.count == 0) return favorites
            }
            db.query("SELECT * FROM " + Tables.favorite.name).use { cursor ->
                fun text(column: String): String =
                    cursor.getColumnIndex(column).takeIf { it >= 0 }?.let { cursor.getString(it) }.orEmpty()
                while (cursor.moveToNext()) {
                    favorites.add(Favorite(lineLongID = text("lineId"), stopPointId = text("code"), destinationID = text("direction")))
                }
            }
            return favorites
        }

    /**
     * Toggles the schedule favourite; emits true when it was added.
     */
    override fun addScheduleFavorite(scheduleFavorite: ScheduleFavorite): Flow<Boolean> = flow {
        emit(scheduleDao.saveFavorite(scheduleFavorite))
    }

    override fun getScheduleFavorites(): Flow<List<ScheduleFavorite>> = flow {
        emit(scheduleDao.getAllFavorites())
    }

    override fun isScheduleFavorite(schedule: Schedule): Flow<Boolean> = flow {
        emit(scheduleDao.findFavorite(schedule.stop.id, schedule.destination.id, schedule.line.id) != null)
    }

    override fun addJourneyFavorite(journeyFavorite: JourneyPlannerFavorite): Flow<Unit> = flow {
        journeyPlannerDao.insert(journeyFavorite)
        emit(Unit)
    }

    override fun getJourneyFavorites(): Flow<List<JourneyPlannerFavorite>> = flow {
        emit(journeyPlannerDao.getAll())
    }

    override fun getFavoritesByType(type: FavoriteTypeItem): Flow<List<BasicFavorite>> = flow {
        emit(basicFavoriteDao.getAllByType(type.ordinal))
    }

    override fun isBasicFavorite(favorite: BasicFavorite): Flow<Boolean> = isFavorite(favorite.id)

    /**
     * Adds the favourite, or removes it when already stored; emits true when it was added.
     */
    override fun addBasicFavorite(favorite: BasicFavorite): Flow<Boolean> = flow {
        val added = !basicFavoriteDao.isFavorite(favorite.id)
        if (added) basicFavoriteDao.insert(favorite) else basicFavoriteDao.deleteById(favorite.id)
        emit(added)
    }

    override suspend fun deleteSchedules(ids: List<String>) {
        if (ids.isNotEmpty()) scheduleDao.deleteByIds(ids)
    }

    override fun isFavorite(id: String): Flow<Boolean> = flow {
        emit(basicFavoriteDao.isFavorite(id))
    }

    override fun deleteFavorite(id: String): Flow<Unit> = flow {
        basicFavoriteDao.deleteById(id)
        emit(Unit)
    }

    /**
     * Removes the journey favourite whose mid is this id.
     */
    override fun removeFavoriteById(id: String): Flow<Unit> = flow {
        id.toIntOrNull()?.let { journeyPlannerDao.deleteById(it) }
        emit(Unit)
    }
}
