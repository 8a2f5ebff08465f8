/*
 * States of a bike station request: success with a station list, an error with its throwable, or
 * loading.
 */
package fr.selberex.android.repository.bike

import fr.selberex.android.model.BikeStation

sealed class BikeResponse {
    data class Success(val stations: List<BikeStation>) : BikeResponse()
    data class Error(val exception: Throwable) : BikeResponse()
    data class Loading(val address: String? = null) : BikeResponse()
}
