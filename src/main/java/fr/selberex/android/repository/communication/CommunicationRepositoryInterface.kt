/*
 * Repository contract for communications: a response stream, a loading flag read directly but set
 * through a flow, cache clearing, an image file and the latest communication.
 */
package fr.selberex.android.repository.communication

import fr.selberex.android.model.Communication
import kotlinx.coroutines.flow.Flow
import java.io.File

interface CommunicationRepositoryInterface {
    fun getLink(): String
    fun getLoad(): Flow<CommunicationResponse>
    fun isLoading(): Boolean
    fun setLoading(isLoading: Boolean): Flow<Unit?>
    fun clearCache()
    fun getImageFile(): File
    fun getLastCommunication(): Flow<Communication?>
}
