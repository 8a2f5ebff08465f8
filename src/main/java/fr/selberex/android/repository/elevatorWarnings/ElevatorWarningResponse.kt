/*
 * Result type for elevator warning loads: an optional list, an optional network error, or a
 * loading state whose flag defaults to true.
 */
package fr.selberex.android.repository.elevatorWarnings

import fr.selberex.common.model.NetworkError
import fr.selberex.android.rest.ElevatorWarning

sealed class ElevatorWarningResponse {
    data class Success(val warnings: List<ElevatorWarning>? = null) : ElevatorWarningResponse()
    data class Error(val exception: NetworkError? = null) : ElevatorWarningResponse()
    data class Loading(val isLoading: Boolean = true) : ElevatorWarningResponse()
}
