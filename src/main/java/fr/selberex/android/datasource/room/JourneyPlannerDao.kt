/*
 * Room access to saved journey planner entries: insert, delete by label or by generated key, and
 * read all.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface JourneyPlannerDao {
    /**
     * When mid is left at 0, Room generates a new key, so each such insert adds a row instead of
     * replacing one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(journeyPlannerFavorite: JourneyPlannerFavorite)

    /**
     * Removes every row with this label, since labels are not a key.
     */
    @Query("DELETE FROM JourneyPlannerFavorite WHERE label = :label")
    suspend fun deleteByLabel(label: String)

    @Query("DELETE FROM JourneyPlannerFavorite WHERE mid = :mid")
    suspend fun deleteById(mid: Int)

    @Query("SELECT * FROM JourneyPlannerFavorite")
    suspend fun getAll(): List<JourneyPlannerFavorite>
}
