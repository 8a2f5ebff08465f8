/*
 * Room access to Message rows. It provides a bulk insert that replaces on key conflict, reads of
 * all messages or by line_id, and a full delete.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.Message

@Dao
interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(message: List<Message>)

    @Query("SELECT * FROM Message")
    suspend fun getAll(): List<Message>

    /**
     * Returns an empty list when no message has this line_id.
     */
    @Query("SELECT * FROM Message WHERE line_id = :lineId")
    suspend fun getByLine(lineId: String): List<Message>

    @Query("DELETE FROM Message")
    suspend fun deleteAll()

}
