package app.account.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import fr.selberex.common.model.StopArea

/**
 * Stored stop areas of the network data.
 */
@Dao
interface PoiDao {
    @Query("DELETE FROM stoparea")
    suspend fun deleteAll()

    @Query("SELECT * FROM stoparea LIMIT 1")
    suspend fun getFirst(): StopArea?

    @Query("SELECT * FROM stoparea")
    suspend fun getAll(): List<StopArea>

    @Query("DELETE FROM stoparea WHERE id in (:poi)")
    suspend fun deleteByIds(poi: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(poi: List<StopArea>)

    @Query("SELECT * FROM stoparea WHERE id=(:lineId) LIMIT 1")
    suspend fun getById(lineId: String): StopArea?

    /**
     * The bounds are given as minimums first, then maximums, each pair ordered lat before lon.
     */
    @Query("SELECT * FROM stoparea WHERE lat BETWEEN :latMin AND :latMax AND lon BETWEEN :lonMin AND :lonMax")
    suspend fun getInArea(latMin: Double, lonMin: Double, latMax: Double, lonMax: Double): List<StopArea>

    @Update
    suspend fun getByStopArea(stopArea: StopArea)
}
