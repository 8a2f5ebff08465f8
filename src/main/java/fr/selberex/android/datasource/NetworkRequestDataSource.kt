package fr.selberex.android.datasource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.datasource.room.entity.NetworkRequest
import javax.inject.Inject

/**
 * The log of the network requests the app made, kept in [SelberexDatabase].
 */
class NetworkRequestDataSource @Inject constructor(@ApplicationContext private val context: Context) {

    private val networkRequestDao get() = SelberexDatabase.getInstance(context).networkRequestDao()

    suspend fun load(): List<NetworkRequest> = networkRequestDao.getAll()

    suspend fun sync() = networkRequestDao.deleteAll()
}
