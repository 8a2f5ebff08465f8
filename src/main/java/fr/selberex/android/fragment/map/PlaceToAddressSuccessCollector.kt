/*
 * Maps each place to exactly one success address response. The place label becomes the response
 * text, and its latitude and longitude become a LatLng.
 */
package fr.selberex.android.fragment.map

import com.google.android.gms.maps.model.LatLng
import fr.selberex.android.model.Place
import fr.selberex.android.repository.address_repository.AddressResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each place to a success address response.
 */
class PlaceToAddressSuccessCollector(private val collector: FlowCollector<AddressResponse.Success>) : FlowCollector<Place> {
    override suspend fun emit(value: Place) {
        val addressData = AddressResponse.Success(value.label, LatLng(value.latitude, value.longitude))
        collector.emit(addressData)
    }
}
