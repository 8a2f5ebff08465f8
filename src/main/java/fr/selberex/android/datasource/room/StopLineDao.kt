package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.StopLine

@Dao
interface StopLineDao {

    @Query("DELETE FROM stop_line WHERE id = :id")
    suspend fun deleteStopLinesById(id: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopLines(request: List<StopLine>)

    /**
     * Removes every line row of one stop area, unlike deleteStopLinesById.
     */
    @Query("DELETE FROM stop_line where area_id = :areaId")
    suspend fun deleteStopLinesByArea(areaId: String)
}
