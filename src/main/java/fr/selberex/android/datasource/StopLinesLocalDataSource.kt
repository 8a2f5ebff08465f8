/*
 * Stop-line storage backed by the StopLineDao of the SelberexDatabase instance for the context.
 * Inserts go to the DAO as given, while deletes target either a set of stop points or a single
 * line.
 */
package fr.selberex.android.datasource

import android.content.Context

import fr.selberex.android.datasource.room.RoomDataSource
import fr.selberex.android.datasource.room.StopLineDao
import fr.selberex.android.model.StopLine
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.utils.Utils

class StopLinesLocalDataSource(
    private val context: Context
) : RoomDataSource<StopLine>, StopLinesLocalDataSourceInterface {
    /**
     * Fetched once at construction and shared by all three operations.
     */
    private val dao: StopLineDao = SelberexDatabase.getInstance(context).stopLineDao()

    /**
     * The list is passed straight to the DAO.
     */
    override suspend fun insertAll(entries: List<StopLine>) {
        dao.insertStopLines(entries)
    }

    /**
     * Joins the ids into one comma-delimited string with Utils and passes it to
     * deleteStopLinesByArea as a single argument, rather than passing the list.
     */
    suspend fun deleteByStopPoints(stopPointIds: List<String>) {
        dao.deleteStopLinesByArea(Utils.convertToCommaDelimitedString(stopPointIds))
    }

    suspend fun deleteByLine(lineId: String) {
        dao.deleteStopLinesById(lineId)
    }
}
