/*
 * Contract for traffic data: a suspending one-shot fetch of messages, and a flow of traffic
 * responses.
 */
package fr.selberex.android.repository.infoTraffic

import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.Flow

interface InfoTrafficRepositoryInterface {
    suspend fun fetchMessages(): List<Message>
    val infoTraffic: Flow<InfoTrafficResponse>
}
