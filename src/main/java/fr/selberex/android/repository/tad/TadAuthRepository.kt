/*
 * Chains two calls into one flow: it waits for the first login result and, only on success, passes
 * that value into the booking call and emits the booking's first result; a login result that is
 * not a success is emitted as it is.
 */
package fr.selberex.android.repository.tad

import auth.AuthNetworkDataSource
import auth.AuthRepository
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import cysadex.CysaDex

class TadAuthRepository(
        private val authNetworkDataSource: AuthNetworkDataSource) : AuthRepository {

    override fun tadAuth(login: String, pwd: String, booking: CysaDex): Flow<ApiResult<*>> {
        return flow {
            //Authentification
            val loginResult = authNetworkDataSource.login(login, pwd).first()
            if (loginResult is ApiResult.Success) {
                //Réservation
                val bookingResp = authNetworkDataSource.bookingAuth(loginResult.value, booking).first()
                emit(bookingResp)
            } else {
                emit(loginResult)
            }
        }
    }
}
