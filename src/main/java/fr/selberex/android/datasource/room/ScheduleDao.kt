/*
 * Room access to schedule favourites, each keyed by stop point, destination and line. Besides
 * plain reads, inserts and deletes, saveFavorite runs the lookup and then either a delete or an
 * insert in one transaction, so it acts as a toggle.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ScheduleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavorite(favorite: ScheduleFavorite)

    /**
     * Sorting by length first puts shorter ids ahead, so digit-only ids sort numerically: "9"
     * comes before "10", which plain text order would reverse.
     */
    @Query("SELECT * FROM ScheduleFavorite ORDER BY LENGTH(stopPointId) ASC , stopPointId ASC")
    suspend fun getAllFavorites(): List<ScheduleFavorite>

    @Query("SELECT * FROM ScheduleFavorite WHERE stopPointId=:stopPointId AND destinationId=:destinationId AND lineId=:lineId LIMIT 1")
    suspend fun findFavorite(stopPointId: String, destinationId: String, lineId: String): ScheduleFavorite?

    @Query("DELETE FROM ScheduleFavorite WHERE stopPointId=:stopPointId AND lineId=:lineId AND destinationId=:destinationId")
    suspend fun deleteFavorite(stopPointId: String, destinationId: String, lineId: String)

    @Query("DELETE FROM ScheduleFavorite WHERE mid=:id")
    suspend fun deleteFavoriteById(id: String)

    // Removes the favourites whose line, stop point or destination is one of the ids
    @Query("DELETE FROM ScheduleFavorite WHERE lineId IN (:ids) OR stopPointId IN (:ids) OR destinationId IN (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Delete
    suspend fun deleteFavorites(favorites: Array<ScheduleFavorite>)

    /**
     * An existing match is deleted and false is returned; otherwise the favourite is inserted and
     * true is returned. The elvis reaches the insert only when nothing was found, because the
     * delete branch yields a non-null Unit.
     */
    @Transaction
    suspend fun saveFavorite(favorite: ScheduleFavorite): Boolean =
        findFavorite(favorite.stopPointId, favorite.destinationId, favorite.lineId).let { existingFavorite ->
            existingFavorite?.let { deleteFavorites(arrayOf(it)) } ?: insertFavorite(favorite)
            existingFavorite == null
        }
}
