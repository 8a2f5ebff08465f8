package fr.selberex.android.repository.tad

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import java.util.Date

/**
 * The interface for the NetworkDataSource for TAD authentication
 * This interface will be implemented by the TadAuthNetworkDataSource
 */
interface TadAuthNetworkDataSourceInterface {

    /**
     * Suspends until the server answers; failures come back as a TadAuthResponse rather than being
     * thrown.
     */
    suspend fun registerAccount(
        username: String,
        civility: Int,
        firstName: String,
        birthDate: Date,
        lastName: String,
        email: String,
        address: String,
        city: String,
        zipCode: String
    ): TadAuthResponse

    /**
     * Returns TokenReceived on success, otherwise Success or Error.
     */
    suspend fun authenticateUser(
        username: String,
        password: String
    ): TadAuthResponse

    /**
     * Books the journey's on-demand leg with the token of [authenticateUser]: Success or Error.
     */
    suspend fun bookingAuth(
        token: String,
        booking: SpecialJourneyModel,
        passengerCount: Int
    ): TadAuthResponse

}
