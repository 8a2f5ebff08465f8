/*
 * Declares the remote configuration contract: a loadConfig flow and boolean flags for analytics,
 * real-time logging, required updates, NFC and Teleo.
 */
package fr.selberex.android.repository.remoteConfig

import kotlinx.coroutines.flow.Flow

interface RemoteConfigRepositoryInterface {
    val loadConfig: Flow<Unit>

    val isAnalyticsEnabled: Boolean

    val isRealTimeLoggingEnabled: Boolean

    val isUpdateRequired: Boolean

    val isNfcEnabled: Boolean

    fun isTeleoEnabled(): Boolean
}
