package app.account.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.Line

/**
 * Suspend-style access to stored lines, addressed by id, by id list, or by id together with an
 * index.
 */
@Dao
interface LineDao {
    @Query("SELECT * FROM line WHERE id=(:id) LIMIT 1")
    suspend fun getById(id: String): Line?

    @Query("SELECT * FROM line WHERE id IN (:ids) ORDER BY rank")
    suspend fun getByIds(ids: List<String>): List<Line>

    @Query("UPDATE line SET rank=:index WHERE id=:id")
    suspend fun getByLineAndIndex(id: String, index: Int)

    @Query("SELECT * FROM line WHERE type=:type ORDER BY rank")
    suspend fun getByType(type: String): List<Line>

    @Query("SELECT * FROM line LIMIT 1")
    suspend fun getFirst(): Line?

    @Query("SELECT * FROM line ORDER BY rank")
    suspend fun getAll(): List<Line>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(lines: List<Line>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLine(line: Line)

    @Query("DELETE FROM line WHERE id in (:ids)")
    suspend fun deleteByIds(ids: List<String>)

    @Query("DELETE FROM line")
    suspend fun deleteAll()
}
