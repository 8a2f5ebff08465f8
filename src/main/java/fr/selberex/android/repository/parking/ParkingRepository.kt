package fr.selberex.android.repository.parking

import fr.selberex.android.datasource.ParkingNetworkDataSourceInterface
import fr.selberex.android.model.POI
import fr.selberex.android.rest.Parking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Park-and-ride car parks, read from the network on each collection; the last list received is
 * kept by id.
 */
class ParkingRepository @Inject constructor(
    private val parkingNetworkDataSource: ParkingNetworkDataSourceInterface
) : ParkingRepositoryInterface {

    private val localStorage = MutableStateFlow<Map<String, Parking>>(emptyMap())

    override fun getLocalStorage(): Flow<Map<String, Parking>> = localStorage.asStateFlow()

    /**
     * The car park whose id is the POI's description (its code), as the only item of a Success.
     */
    override fun getParkingForPoi(poi: POI): Flow<ParkingResponse> =
        refreshAllParking.map { response ->
            if (response is ParkingResponse.Success) {
                ParkingResponse.Success(response.parkingList.filter { it.id == poi.description })
            } else response
        }

    override val refreshAllParking: Flow<ParkingResponse>
        get() = parkingNetworkDataSource.getAllParking()
            .filterNotNull()
            .onEach { response ->
                if (response is ParkingResponse.Success) {
                    localStorage.value = response.parkingList.associateBy { it.id }
                }
            }
}
