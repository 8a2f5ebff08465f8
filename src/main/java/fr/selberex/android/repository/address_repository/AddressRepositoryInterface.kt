/*
 * Contract turning a latitude and longitude into a flow of address responses.
 */
package fr.selberex.android.repository.address_repository

import kotlinx.coroutines.flow.Flow

interface AddressRepositoryInterface {
    fun reverseGeocode(latitude: Double, longitude: Double): Flow<AddressResponse>
}
