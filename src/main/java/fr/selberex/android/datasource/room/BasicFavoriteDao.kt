/*
 * Room access to BasicFavorite rows, looked up by api_id or by integer type; isNotFavorite chains
 * lookup, then update or insert, into one upsert.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface BasicFavoriteDao {
    @Query("SELECT * FROM BasicFavorite WHERE type = :type")
    suspend fun getAllByType(type: Int): List<BasicFavorite>

    /**
     * With REPLACE, a row that conflicts is removed and the new row is written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(favorite: BasicFavorite)

    @Query("DELETE FROM BasicFavorite WHERE api_id = :id")
    suspend fun deleteById(id: String)

    @Query("SELECT * FROM BasicFavorite WHERE api_id = :apiId")
    suspend fun findById(apiId: String): BasicFavorite?

    @Update
    suspend fun update(vararg favorites: BasicFavorite)

    @Query("SELECT COUNT(*) > 0 FROM BasicFavorite WHERE api_id = :apiId")
    suspend fun isFavorite(apiId: String): Boolean

    // Updates the stored favorite or inserts it; returns true when it was not stored yet.
    suspend fun isNotFavorite(favorite: BasicFavorite): Boolean {
        // favorite.id is matched against the api_id column.
        val result = findById(apiId = favorite.id)
        if (result != null) {
            update(favorite)
        } else {
            insert(favorite)
        }
        // Uses the lookup made before writing, so a newly inserted favorite gives true.
        return result == null
    }
}
