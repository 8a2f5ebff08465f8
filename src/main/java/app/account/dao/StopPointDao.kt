package app.account.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import fr.selberex.common.model.StopPoint

/**
 * Stored stop points of the network data.
 */
@Dao
interface StopPointDao {
    @Query("DELETE FROM stoppoint")
    suspend fun deleteAll()

    @Query("SELECT * FROM stoppoint")
    suspend fun getAll(): List<StopPoint>

    @Query("SELECT * FROM stopPoint LIMIT 1")
    suspend fun getFirst(): StopPoint?

    @Query("DELETE FROM stoppoint WHERE id in (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entities: List<StopPoint>)

    @Query("SELECT * FROM stoppoint WHERE id=(:id) LIMIT 1")
    suspend fun getById(id: String): StopPoint?

    @Query("SELECT * FROM stoppoint WHERE lat BETWEEN :south AND :north AND lon BETWEEN :west AND :east")
    suspend fun getInBounds(south: Double, west: Double, north: Double, east: Double): List<StopPoint>

    @Update
    suspend fun update(entity: StopPoint)

    @Query("SELECT * FROM stoppoint WHERE idstoparea=(:stopAreaId)")
    suspend fun getByStopArea(stopAreaId: String): List<StopPoint>

    @Query("SELECT * FROM stoppoint WHERE opcode=(:opcode) LIMIT 1")
    suspend fun getByOpcode(opcode: String): StopPoint?

    @Delete
    suspend fun delete(stopPoint: StopPoint)

    @Query("SELECT * FROM stoppoint WHERE name=:name LIMIT 1")
    suspend fun findByName(name: String): StopPoint?

    @Query("SELECT * FROM stoppoint WHERE city=:city LIMIT 1")
    suspend fun findByCity(city: String): StopPoint?
}
