package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.StopArea

@Dao
interface StopAreaDao {


    @Query("SELECT * FROM stop_area")
    suspend fun getAllStopAreas(): List<StopArea>

    @Query("SELECT * FROM stop_area WHERE id = :id")
    suspend fun getStopAreaById(id: String):StopArea

    /**
     * x is compared with the latitude bounds and y with the longitude bounds. BETWEEN is inclusive
     * and matches nothing when a minimum exceeds its maximum.
     */
    @Query(
        "SELECT * FROM stop_area WHERE x BETWEEN :minLat AND :maxLat AND y BETWEEN :minLon AND :maxLon"
    )
    suspend fun getStopAreasInBounds(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double
    ): List<StopArea>

    /**
     * REPLACE overwrites rows with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopAreas(request: List<StopArea>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopArea(request: StopArea)

    @Query("DELETE FROM stop_area WHERE id = :id")
    suspend fun deleteStopArea(id: String)
}
