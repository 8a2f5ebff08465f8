/*
 * States a places flow can emit: a list of places that may be null, a NetworkError, or a loading
 * flag that defaults to true.
 */
package fr.selberex.android.repository.places

import fr.selberex.android.model.Place
import fr.selberex.common.model.NetworkError

sealed class PlacesResponse {
    data class Success(val places: List<Place>?): PlacesResponse()
    data class Error(val exception: NetworkError): PlacesResponse()
    data class Loading(val isLoading: Boolean = true): PlacesResponse()
}
