/*
 * Result type for communication loads: a loaded communication, a network error, or a loading state
 * whose flag defaults to true.
 */
package fr.selberex.android.repository.communication

import fr.selberex.android.model.Communication
import fr.selberex.common.model.NetworkError

sealed class CommunicationResponse {
    data class Success(val communication: Communication) : CommunicationResponse()
    data class Error(val exception: NetworkError) : CommunicationResponse()
    data class Loading(val isLoading: Boolean = true) : CommunicationResponse()
}
