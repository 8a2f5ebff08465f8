package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.POI

/**
 * Points of interest of the network data, in the "poi" table.
 */
@Dao
interface POIDao {
    @Query("SELECT * FROM poi")
    suspend fun getAll(): List<POI>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(pois: List<POI>)

    @Query("SELECT * FROM poi WHERE id=(:id) LIMIT 1")
    suspend fun getById(id: String): POI?

    @Query("SELECT * FROM poi WHERE id IN (:ids)")
    suspend fun getByIds(ids: List<String>): List<POI>

    /**
     * Bounds are inclusive; rows without a position never match.
     */
    @Query("SELECT * FROM poi WHERE lat BETWEEN :latMin AND :latMax AND lon BETWEEN :lonMin AND :lonMax")
    suspend fun findInBounds(latMin: Double, lonMin: Double, latMax: Double, lonMax: Double): List<POI>
}
