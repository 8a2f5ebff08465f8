/*
 * Deletes and inserts rows of the stoppointlines table, either by line or by stop.
 */
package fr.selberex.android.datasource.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import fr.selberex.android.model.StopLine

@Dao
interface StopLineDao {

    @Query("DELETE FROM stoppointlines WHERE idline=:idLine")
    suspend fun deleteStopLinesById(idLine: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStopLines(request: List<StopLine>)

    /**
     * The idStopArea argument is compared with the idstoppoint column.
     */
    @Query("DELETE FROM stoppointlines WHERE idstoppoint=:idStopArea")
    suspend fun deleteStopLinesByArea(idStopArea: String)
}
