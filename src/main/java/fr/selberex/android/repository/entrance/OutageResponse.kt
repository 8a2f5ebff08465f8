/*
 * Sealed outage result: Success carries the outage list, Error a NetworkError, and Loading an
 * optional address that defaults to null.
 */
package fr.selberex.android.repository.entrance

import fr.selberex.common.model.NetworkError
import fr.selberex.android.rest.Outage

sealed class OutageResponse {
    data class Success(val outages: List<Outage>) : OutageResponse()
    data class Error(val exception: NetworkError) : OutageResponse()
    data class Loading(val address: String? = null) : OutageResponse()
}
