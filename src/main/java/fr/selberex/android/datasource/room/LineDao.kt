/*
 * Room access to Line rows. It inserts with replacement on key conflict and reads lines by ids,
 * entrance, number or type. It also deletes a line and updates a line's status.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.Line

@Dao
interface LineDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(line: Line)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(lines: List<Line>)

    @Query("SELECT * FROM Line")
    suspend fun getAll(): List<Line>

    /**
     * Numbers starting with a digit sort by numeric value, and all other numbers get 999; ties are
     * ordered by line_id. For example, "12", "2" and "A" come out as 2, 12, A.
     */
    @Query("SELECT * FROM Line WHERE line_id IN (:ids) ORDER BY CASE WHEN number GLOB '[0-9]*' THEN cast(number as Unsigned) ELSE 999 END ASC, line_id")
    suspend fun getByIds(ids: List<String>): List<Line>

    /**
     * Finds lines through their ConnectionLineEntrance link rows for the given entrance.
     */
    @Query("SELECT Line.* FROM Line INNER JOIN ConnectionLineEntrance ON ConnectionLineEntrance.line_id = Line.line_id WHERE entrance_id = :entranceId")
    suspend fun getByEntrance(entranceId: String): List<Line>

    @Query("SELECT * FROM Line WHERE number = :name ORDER BY line_id")
    suspend fun getByName(name: String): List<Line>

    @Query("SELECT * FROM Line WHERE type = :type ORDER BY line_id")
    suspend fun getByType(type: String): List<Line>

    @Query("DELETE FROM Line WHERE line_id = :id")
    suspend fun deleteById(id: String)

    /**
     * Changes only the status column; an unknown id updates nothing.
     */
    @Query("UPDATE Line SET status = :status WHERE line_id = :id")
    suspend fun updateStatus(id: String, status: Int)
}
