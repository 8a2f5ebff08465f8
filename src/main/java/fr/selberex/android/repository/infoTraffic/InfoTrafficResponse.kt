/*
 * Sealed result type for traffic requests. Success carries Traffic, Error carries a NetworkError,
 * and Loading carries a flag that defaults to true.
 */
package fr.selberex.android.repository.infoTraffic

import fr.selberex.android.model.Traffic
import fr.selberex.common.model.NetworkError

sealed class InfoTrafficResponse {
    data class Success(val traffic: Traffic) : InfoTrafficResponse()
    data class Error(val exception: NetworkError) : InfoTrafficResponse()
    data class Loading(val isLoading: Boolean = true) : InfoTrafficResponse()
}
