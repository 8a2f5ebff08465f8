/*
 * Reads and stores line-entrance rows through a Room DAO taken from the shared SelberexDatabase
 * instance, and is built by Hilt with the application context.
 */
package fr.selberex.android.datasource

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import fr.selberex.android.datasource.room.LineEntrance
import fr.selberex.android.datasource.room.LineEntranceDao
import fr.selberex.android.datasource.room.RoomDataSource
import fr.selberex.android.datasource.room.SelberexDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import javax.inject.Inject

class LineEntranceLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) : RoomDataSource<LineEntrance>, LineEntranceLocalDataSourceInterface {
    /**
     * The DAO is resolved once, at construction, so every call on this object goes through the
     * same DAO.
     */
    private val dao: LineEntranceDao = SelberexDatabase.getInstance(context).lineEntranceDao()

    /**
     * Cold flow: the lookup runs again on each collection and emits exactly one value, which may
     * be null.
     */
    override fun getByEntrance(entranceId: String): Flow<LineEntrance?> = flow {
        emit(dao.getById(entranceId))
    }

    override suspend fun insertAll(entries: List<LineEntrance>) {
        dao.insertAll(entries)
    }
}
