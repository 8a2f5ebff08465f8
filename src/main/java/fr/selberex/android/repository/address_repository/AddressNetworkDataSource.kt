package fr.selberex.android.repository.address_repository

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import fr.selberex.common.model.NetworkError
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The address at a position, from the platform's geocoder (French): Loading, then the first
 * address line found (null when none), or an error when the lookup fails.
 */
class AddressNetworkDataSource(private val context: Context) {

    @Suppress("DEPRECATION")
    fun reverseGeocode(latitude: Double, longitude: Double): Flow<AddressResponse> = flow {
        emit(AddressResponse.Loading())
        val address = runCatching {
            Geocoder(context, Locale.FRENCH).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0)
        }
        emit(address.fold({ AddressResponse.Success(it, LatLng(latitude, longitude)) }, { AddressResponse.Error(NetworkError.Unknown) }))
    }.flowOn(Dispatchers.IO)
}
