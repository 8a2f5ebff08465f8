/*
 * Room queries and upserts for the stoparea table, including a rectangular latitude and longitude
 * lookup.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.common.model.StopArea

@Dao
interface StopAreaDao {


    @Query("SELECT * FROM stoparea")
    suspend fun getAllStopAreas(): List<StopArea>

    @Query("SELECT * FROM stoparea WHERE id=(:id) LIMIT 1")
    suspend fun getStopAreaById(id: String):StopArea

    /**
     * BETWEEN is inclusive and matches nothing when a minimum exceeds its maximum.
     */
    @Query(
        "SELECT * FROM stoparea WHERE lat BETWEEN :minLat AND :maxLat AND lon BETWEEN :minLon AND :maxLon"
    )
    /**
     * For example, latitude 48.8 to 48.9 and longitude 2.2 to 2.4 return an area at 48.85, 2.3 and
     * also one lying exactly on an edge.
     */
    suspend fun getStopAreasInBounds(
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double
    ): List<StopArea>

    /**
     * REPLACE overwrites any row whose primary key matches, so inserting again updates it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopAreas(request: List<StopArea>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopArea(request: StopArea)

    @Query("DELETE FROM stoparea WHERE id=(:id)")
    suspend fun deleteStopArea(id: String)
}
