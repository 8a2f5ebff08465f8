package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.Entrance
import kotlinx.coroutines.flow.Flow

@Dao
interface EntranceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entrance: Entrance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entrances: List<Entrance>)

    @Query("SELECT * FROM Entrance")
    suspend fun getAll(): List<Entrance>

    @Query("SELECT * FROM Entrance WHERE entrance_id = :id")
    suspend fun getById(id: String): Entrance?

    @Query("SELECT * FROM Entrance WHERE lat < :maxLat AND lat > :minLat AND lon < :maxLon AND lon > :minLon")
    suspend fun getNearby(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): List<Entrance>

    @Query("DELETE FROM Entrance WHERE entrance_id = :id")
    suspend fun deleteById(id: String)

    /**
     * Emits on each change of the table; the row for the id, or null.
     */
    @Query("SELECT * FROM Entrance WHERE entrance_id = :id")
    fun observeById(id: String): Flow<Entrance?>

    /**
     * Statements of the generated DAO: marks the entrance out of order (state_ok 0), and back in
     * order every entrance but the given one.
     */
    @Query("UPDATE Entrance SET state_ok = 0 WHERE entrance_id IN (:lineId) AND state_ok = 1")
    suspend fun deleteByLineId(lineId: String)

    @Query("UPDATE Entrance SET state_ok = 1 WHERE entrance_id NOT IN (:name) AND state_ok = 0")
    suspend fun deleteByName(name: String)
}
