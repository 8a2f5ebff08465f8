package fr.selberex.android.datasource.room.dao.user

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.datasource.room.POIOption

/**
 * Display mode chosen for each point of interest, kept in the user database.
 */
@Dao
interface POIOptionDao {
    @Query("SELECT * FROM POIOption WHERE poiId = :id")
    suspend fun getDisplayMode(id: String): POIOption?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateDisplayMode(option: POIOption)
}
