/*
 * Exposes display-mode options from the user database as cold flows, so each DAO read or update
 * runs only when its flow is collected.
 */
package fr.selberex.android.repository.poi

import android.content.Context

import fr.selberex.android.datasource.room.SelberexUserDatabase
import fr.selberex.android.datasource.room.dao.user.POIOptionDao
import fr.selberex.android.datasource.room.POIOption
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow


class POIOptionDataSource @Inject constructor(@ApplicationContext private var context: Context) : POIOptionDataSourceInterface {

    private val dao: POIOptionDao = SelberexUserDatabase.getInstance(context).poiOptionDao()

    override fun getDisplayMode(id: String): Flow<POIOption?> = flow {
        emit(dao.getDisplayMode(id))
    }

    /**
     * Unit is emitted after the DAO update returns, signalling completion; a flow that is never
     * collected writes nothing.
     */
    override fun updateDisplayMode(option: POIOption): Flow<Unit> = flow {
        dao.updateDisplayMode(option)
        emit(Unit)
    }
}
