/*
 * Wraps the outcome of a parking request as one of three states, so observers can handle success,
 * failure and loading exhaustively with when.
 */
package fr.selberex.android.repository.parking

import fr.selberex.android.rest.Parking

/**
 * Parking response wrapper.
 */
sealed class ParkingResponse {
    data class Success(val parkingList: List<Parking>) : ParkingResponse()
    data class Error(val exception: Throwable) : ParkingResponse()
    data class Loading(val address: String? = null) : ParkingResponse()

}
