package fr.selberex.android.repository.message

import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.Flow

/**
 * Interface between data source and service for Message models.
 *
 */
interface MessagesRepositoryInterface {
    /**
     * Gets the message attached to prehome
     *
     * @return the prehome message, or null
     */
    suspend fun preHome(): Message?

    /**
     * Gets all message info by line id
     *
     * @param lineId
     * @return list of messages
     */
    fun getInfoByLine(lineId: String): Flow<List<Message>>

}
