package fr.selberex.android.datasource

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.rest.Parking
import fr.selberex.android.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiFactory
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Park-and-ride car parks with their real-time occupancy, from the transit data API; each
 * collection asks again.
 */
class ParkingNetworkDataSource @Inject constructor(
    @ApplicationContext var context: Context
) : ParkingNetworkDataSourceInterface {

    override fun getAllParking(): Flow<ParkingResponse?> = flow {
        emit(ParkingResponse.Loading())
        val api = ApiFactory.create(
            KrakenApi::class.java,
            "${Constants.BASE_URL}/v1/",
            networkRequestBuilder = NetworkRequest.Builder("getAllParking")
        )
        val response = api.getParkAndRides(Constants.API_KEY, "fr")
        emit(response.body()?.let { ParkingResponse.Success(parse(JSONObject(it.string()))) }
            ?: ParkingResponse.Error(HttpException(response)))
    }.catch { emit(ParkingResponse.Error(it)) }.flowOn(Dispatchers.IO)

    /**
     * One [Parking] per entry of "park_and_ride"; an entry without "realtime_infos" keeps its
     * static figures only.
     */
    private fun parse(json: JSONObject): List<Parking> {
        val parkings = json.getJSONArray("park_and_ride")
        return (0 until parkings.length()).map { index ->
            val parking = parkings.getJSONObject(index)
            parking.optJSONObject("realtime_infos")?.let { Parking(parking, it) } ?: Parking(parking)
        }
    }
}
