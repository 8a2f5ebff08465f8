/*
 * Wraps a DAO taken from the shared database instance and exposes each write as a cold Flow that
 * runs the DAO call when collected and emits Unit once it returns. updateLoggedIn is the one write
 * that is a plain suspend call instead. Reads go through infos, which maps a JSON parsing failure
 * to null.
 */
package fr.selberex.android.datasource

import android.content.Context
import app.account.dao.AccountUserInfosDao
import app.data.AccountUserInfosDataSource
import com.squareup.moshi.JsonDataException
import fr.selberex.android.datasource.room.SelberexDatabase
import fr.selberex.android.datasource.room.entity.AccountUserInfosEntity
import fr.selberex.android.model.federation.TicketingBank
import fr.selberex.android.rest.UserInfoRest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountUserInfosLocalDataSource(private var context: Context) : AccountUserInfosDataSource {

    /**
     * Fetched once at construction, so every call on this object goes through the same DAO.
     */
    private val accountUserInfosDao: AccountUserInfosDao =
        SelberexDatabase.getInstance(context).accountUserInfosDao()

    /**
     * Nothing is written until the Flow is collected, and collecting it twice writes twice. Unit
     * is emitted only after the DAO call returns, and a DAO exception reaches the collector with
     * no emission.
     */
    override fun updateStatus(status: List<Any>, lastRefresh: String): Flow<Unit> = flow {
        accountUserInfosDao.updateStatus(status, lastRefresh)
        emit(Unit)
    }

    override fun updateAdresses(adresses: List<Any>, lastRefresh: String): Flow<Unit> = flow {
        accountUserInfosDao.updateAddresses(adresses, lastRefresh)
        emit(Unit)
    }

    /**
     * Runs at once in the caller's coroutine rather than on collection.
     */
    override suspend fun updateLoggedIn(loggedIn: Boolean) {
        accountUserInfosDao.updateLoggedIn(loggedIn)
    }

    override fun insert(info: AccountUserInfosEntity): Flow<Unit> = flow {
        accountUserInfosDao.insert(info)
        emit(Unit)
    }

    override fun delete(): Flow<Unit> = flow {
        accountUserInfosDao.delete()
        emit(Unit)
    }

    override fun updateCO2(co2: List<Any>, lastRefresh: String): Flow<Unit> = flow {
        accountUserInfosDao.updateCo2(co2, lastRefresh)
        emit(Unit)
    }

    override fun updateBank(bank: TicketingBank?, lastRefresh: String): Flow<Unit> = flow {
        accountUserInfosDao.updateBank(bank, lastRefresh)
        emit(Unit)
    }

    override fun updateClubeo(clubeo: String, lastRefresh: String): Flow<Unit> = flow {
        accountUserInfosDao.updateClubeo(clubeo, lastRefresh)
        emit(Unit)
    }

    override fun updateUser(user: UserInfoRest): Flow<Unit> = flow {
        accountUserInfosDao.updateUser(user)
        emit(Unit)
    }

    /**
     * The return type is inferred from the flow builder as Flow<Unit>.
     */
    override fun updateSupports(supports: List<Any>, lastRefresh: String) = flow {
        accountUserInfosDao.updateSupports(supports, lastRefresh)
        emit(Unit)
    }

    override fun infos(): Flow<AccountUserInfosEntity?> = flow {
        // Stored data that can no longer be parsed is reported as no infos
        val infos = try {
            accountUserInfosDao.infos()
        } catch (e: JsonDataException) {
            null
        }
        // Emits exactly one value per collection, either the stored entity or null.
        emit(infos)
    }
}
