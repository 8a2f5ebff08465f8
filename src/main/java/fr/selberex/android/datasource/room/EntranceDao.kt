/*
 * Room access to Entrance rows. It offers inserts that replace on key conflict, full and single
 * reads, and deletes. It also has a bounding-box search that uses strict bounds, so points lying
 * exactly on an edge are excluded.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.Entrance

@Dao
interface EntranceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entrance: Entrance)

    /**
     * Rows whose key already exists are replaced, so reimporting a list overwrites the earlier
     * data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(entrances: List<Entrance>)

    @Query("SELECT * FROM Entrance")
    suspend fun getAll(): List<Entrance>

    /**
     * Returns null when no row has this entrance_id.
     */
    @Query("SELECT * FROM Entrance WHERE entrance_id = :id")
    suspend fun getById(id: String): Entrance?

    @Query("SELECT * FROM Entrance WHERE lat < :maxLat AND lat > :minLat AND lon < :maxLon AND lon > :minLon")
    suspend fun getNearby(minLat: Double, maxLat: Double, minLon: Double, maxLon: Double): List<Entrance>

    @Query("DELETE FROM Entrance WHERE entrance_id = :id")
    suspend fun deleteById(id: String)

    suspend fun deleteByLineId(lineId: String)

    suspend fun deleteByName(name: String)
}
