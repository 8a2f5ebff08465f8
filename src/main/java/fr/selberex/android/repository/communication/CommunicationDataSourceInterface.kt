/*
 * Contract for loading a communication as a stream of responses and for saving one with a boolean
 * outcome.
 */
package fr.selberex.android.repository.communication

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow

interface CommunicationDataSourceInterface {
    fun getLoadCommunication(): Flow<CommunicationResponse>
    fun saveCommunication(communication: Communication): Flow<Boolean>
}
