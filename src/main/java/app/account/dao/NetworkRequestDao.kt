package app.account.dao

import androidx.room.Dao
import androidx.room.Query
import fr.selberex.android.datasource.room.entity.NetworkRequest

/**
 * DAO for stored NetworkRequest rows.
 */
@Dao
interface NetworkRequestDao {
    @Query("SELECT * FROM networkrequest ORDER BY date DESC")
    suspend fun getAll(): List<NetworkRequest>

    @Query("DELETE FROM networkrequest")
    suspend fun deleteAll()
}
