/*
 * Reverse geocoding that hands each request straight to a network data source and returns its flow
 * unchanged.
 */
package fr.selberex.android.repository.address_repository

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AddressRepository @Inject constructor(
    @ApplicationContext var context: Context
) : AddressRepositoryInterface {

    /**
     * The repository builds its own data source from the context rather than receiving one by
     * injection, so instances never share it.
     */
    private val networkDataSource: AddressNetworkDataSource =
        AddressNetworkDataSource(context)

    override fun reverseGeocode(
        latitude: Double,
        longitude: Double
    ): Flow<AddressResponse> = networkDataSource.reverseGeocode(latitude, longitude)
}
