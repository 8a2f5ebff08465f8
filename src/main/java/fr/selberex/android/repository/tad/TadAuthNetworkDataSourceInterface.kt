package fr.selberex.android.repository.tad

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

}
