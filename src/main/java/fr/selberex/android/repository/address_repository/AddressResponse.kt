/*
 * States of a reverse geocoding request: success with a possibly null address plus its
 * coordinates, a network error, or loading.
 */
package fr.selberex.android.repository.address_repository

import com.google.android.gms.maps.model.LatLng
import fr.selberex.common.model.NetworkError

sealed class AddressResponse {
    data class Success(
        val address: String?,
        val latLng: LatLng
    ) : AddressResponse()
    data class Error(val exception: NetworkError) : AddressResponse()
    data class Loading(val address: String? = null) : AddressResponse()
}
