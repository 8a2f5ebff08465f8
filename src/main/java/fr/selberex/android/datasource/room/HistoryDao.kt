/*
 * Room access to History rows: insert (replacing any entry with the same id), read all, and delete
 * all.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: History)

    @Query("DELETE FROM History")
    suspend fun clear()

    @Query("SELECT * FROM History")
    suspend fun getAll(): List<History>
}
