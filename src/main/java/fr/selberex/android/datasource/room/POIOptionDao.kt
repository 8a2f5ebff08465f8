package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface POIOptionDao {

    /**
     * Despite the name, this is a REPLACE insert, which deletes and re-inserts a conflicting row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(option: POIOption)

    /**
     * Room returns -1 when the row is ignored because of a key conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIgnore(option: POIOption): Long

    @Delete
    suspend fun delete(option: POIOption)

    /**
     * Returns null when no option is stored for the id.
     */
    @Query("SELECT option FROM POIOption WHERE id = :id")
    suspend fun getOptionById(id: String): Int?

    // Inserts the option, or updates it when the insert was ignored because it already exists.
    suspend fun upsert(option: POIOption) {
        if (insertIgnore(option) == -1L) {
            update(option)
        }
    }

}
