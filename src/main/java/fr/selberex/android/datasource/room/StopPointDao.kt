/*
 * Room queries and upserts for stop_point rows, by id, by code, all at once or within a coordinate
 * rectangle.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.StopPoint

@Dao
interface StopPointDao {

    @Query("DELETE FROM stop_point WHERE id = :id")
    suspend fun deleteStopPoint(id: String)

    @Query("SELECT * FROM stop_point")
    suspend fun getAllStopPoints(): List<StopPoint>

    /**
     * The x column is filtered with the minLat and maxLat pair and y with minLon and maxLon; both
     * ranges are inclusive and match nothing when a minimum exceeds its maximum.
     */
    @Query(
        "SELECT * FROM stop_point WHERE x BETWEEN :minLat AND :maxLat AND y BETWEEN :minLon AND :maxLon"
    )
    suspend fun getStopPointsInBounds(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double
    ): List<StopPoint>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopPoints(request: List<StopPoint>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopPoint(request: StopPoint)

    @Query("SELECT * FROM stop_point WHERE id = :id ")
    suspend fun getStopPointById(id: String): StopPoint

    /**
     * Has no LIMIT; Room returns the first row when several share a code.
     */
    @Query("SELECT * FROM stop_point WHERE code = :code")
    suspend fun getStopPointByCode(code: String):StopPoint
}
