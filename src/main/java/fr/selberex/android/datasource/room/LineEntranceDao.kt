/*
 * Room access to entrance-line links: a single-link lookup by entrance and a bulk insert that
 * replaces on key conflict.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LineEntranceDao {

    /**
     * An entrance may have several link rows; LIMIT 1 returns just one of them, with no ordering
     * chosen.
     */
    @Query("SELECT * FROM ConnectionLineEntrance WHERE entrance_id = :id LIMIT 1")
    suspend fun getById(id: String): LineEntrance?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(data: List<LineEntrance>)

}
