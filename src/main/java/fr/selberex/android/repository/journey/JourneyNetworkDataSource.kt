package fr.selberex.android.repository.journey

import com.google.gson.Gson
import com.google.gson.JsonParser
import fr.selberex.android.api.KrakenApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.model.Chunk
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Place
import fr.selberex.android.model.Places
import fr.selberex.android.model.Query
import fr.selberex.android.model.RoutePlannerResult
import fr.selberex.android.model.TimeBounds
import fr.selberex.android.utils.Constants
import fr.selberex.common.model.NetworkError
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.ApiFactory

/**
 * The route planner of the transit data API: journeys between the planner's two places, from or by its date, on its modes.
 */
class JourneyNetworkDataSource @Inject constructor() : JourneyNetworkDataSourceInterface {

    override fun planJourney(journeyPlanner: JourneyPlannerModel): Flow<JourneyPlannerResponse> = flow {
        emit(JourneyPlannerResponse.Loading())
        val from = journeyPlanner.departurePlace!!
        val to = journeyPlanner.arrivalPlace!!
        val api = ApiFactory.create(KrakenApi::class.java, "${Constants.BASE_URL}/v1/", networkRequestBuilder = NetworkRequest.Builder("planJourney"))
        // The request the planner builds, each of its fields a parameter
        val request = Gson().toJsonTree(journeyPlanner.toJourneyPlanner()).asJsonObject.entrySet().associate { it.key to it.value.asString }
        val body = api.getJourneys(Constants.API_KEY, "fr", request).body()!!.string()
        val navitia = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.FRENCH)
        val answers = JsonParser.parseString(body).asJsonObject.getAsJsonArray("journeys").map { it.asJsonObject }
        // The planner says adapted schedules (a disruption, in the journey's steps) only when the planner's answer does
        journeyPlanner.data_freshness = if (answers.any { it["data_freshness"]?.asString == "adapted_schedule" }) "adapted_schedule" else null
        val journeys = answers.map {
            val departure = navitia.parse(it["departure_date_time"].asString)!!
            val arrival = navitia.parse(it["arrival_date_time"].asString)!!
            val seconds = (arrival.time - departure.time) / 1000
            Journey(JourneyX(arrival, Gson().fromJson(it["chunks"], Array<Chunk>::class.java).toList(), "", departure, "%02d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)))
        }
        val query = Query(journeyPlanner.roadMode?.name.orEmpty(), places(from, to), journeyPlanner.rollingStockList.joinToString(",") { it.value },
            TimeBounds(journeyPlanner.departureDate, journeyPlanner.journeyRepresent.value))
        emit(JourneyPlannerResponse.Success(true, JourneyResult(RoutePlannerResult(journeys, query)), journeyPlanner))
    }.catch { emit(JourneyPlannerResponse.Error(NetworkError.Unknown)) }.flowOn(Dispatchers.IO)

    private fun places(from: Place, to: Place) = Places(
        "", "${to.latitude}", "${to.longitude}", to.label.orEmpty(),
        "", "${from.latitude}", "${from.longitude}", from.label.orEmpty()
    )
}
