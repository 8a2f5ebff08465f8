/*
 * Chains a login and a booking into one flow: the user is authenticated through the network data
 * source and, when that yields a token, the special journey is booked with it, so each collection
 * emits exactly one response.
 */
package fr.selberex.android.repository.tad

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TadAuthRepository @Inject constructor(
        private val authNetworkDataSource: TadAuthNetworkDataSourceInterface) : TadAuthRepositoryInterface {

    override fun requestTadToken(passEasyEmail: String, passEasyPassword: String, defaultJourneyModel: SpecialJourneyModel,
                                 tadAuthRequestTag: Int): Flow<TadAuthResponse> {
        // Nothing runs until collection, and each new collection repeats both network calls.
        return flow {
            //Authentification
            val loginResult = authNetworkDataSource.authenticateUser(passEasyEmail, passEasyPassword)
            // Any result other than a token is emitted unchanged, so a failed login never attempts
            // the booking.
            if (loginResult is TadAuthResponse.TokenReceived) {
                //Réservation
                val bookingResp = authNetworkDataSource.bookingAuth(loginResult.token, defaultJourneyModel, tadAuthRequestTag)
                // The token result itself is never emitted here.
                emit(bookingResp)
            } else {
                emit(loginResult)
            }
        }
    }
}
