package fr.selberex.android.repository.tad

import fr.selberex.android.R
import fr.selberex.android.api.TadApi
import fr.selberex.android.datasource.room.entity.NetworkRequest
import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import fr.selberex.android.utils.Constants
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.net.ssl.SSLException
import network.ApiFactory
import org.json.JSONObject

/**
 * The TAD booking service: the user's login (OAuth password grant of the app's client) gives a
 * token, with which the on-demand leg of a journey is booked.
 */
class TadAuthNetworkDataSource @Inject constructor() : TadAuthNetworkDataSourceInterface {

    private fun api(label: String) =
        ApiFactory.create(TadApi::class.java, "${Constants.tadOauthDomainUrl}/", networkRequestBuilder = NetworkRequest.Builder(label))

    override suspend fun registerAccount(
        username: String, civility: Int, firstName: String, birthDate: Date, lastName: String,
        email: String, address: String, city: String, zipCode: String
    ): TadAuthResponse = call(TadAuthError.UNKNOWN_AUTH) {
        val response = api("registerAccount").register(mapOf(
            "username" to username, "civility" to "$civility", "firstName" to firstName, "lastName" to lastName,
            "birthDate" to SimpleDateFormat("yyyy-MM-dd", Locale.FRENCH).format(birthDate), "email" to email,
            "address" to address, "city" to city, "zipCode" to zipCode
        ))
        if (response.isSuccessful) TadAuthResponse.Success(R.string.journey_tad_account_created) else TadAuthResponse.Error(TadAuthError.UNKNOWN_AUTH)
    }

    override suspend fun authenticateUser(username: String, password: String): TadAuthResponse = call(TadAuthError.UNKNOWN_AUTH) {
        val response = api("authenticateUser").token(mapOf(
            "grant_type" to "password", "username" to username, "password" to password,
            "client_id" to Constants.tadOauthClientId, "client_secret" to Constants.tadOauthClientSecret
        ))
        response.body()?.let { TadAuthResponse.TokenReceived(it.access_token) }
            ?: TadAuthResponse.Error(if (response.code() == 400) TadAuthError.BAD_CREDENTIAL else TadAuthError.UNKNOWN_AUTH)
    }

    /**
     * Books the on-demand leg of the journey: its line, the stop where it is boarded and its time,
     * the stop where it is left, for [passengerCount] passengers.
     */
    override suspend fun bookingAuth(token: String, booking: SpecialJourneyModel, passengerCount: Int): TadAuthResponse = call(TadAuthError.UNKNOWN_BOOK) {
        val chunks = booking.journey.chunks
        val leg = chunks.indexOfFirst { it.service?.destinationStop?.line?.transportMode?.id == "commercial_mode:4" }
        val from = chunks.getOrNull(leg - 1)?.stop
        val to = chunks.getOrNull(leg + 1)?.stop
        if (leg < 0 || from?.time == null || to == null) return@call TadAuthResponse.Error(TadAuthError.INVALID_BOOKING)
        // The boarding time on the journey's day, or the next day when the journey passes midnight before it
        val day = Calendar.getInstance().apply { time = booking.date }
        val (hour, minute) = from.time.split(":").map { it.toInt() }
        val departure = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
        if (departure.before(day)) departure.add(Calendar.DAY_OF_MONTH, 1)
        val response = api("bookingAuth").book("Bearer $token", mapOf(
            "line" to chunks[leg].service!!.destinationStop!!.line.id, "from" to from.stopPointId.orEmpty(), "to" to to.stopPointId.orEmpty(),
            "datetime" to SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH).format(departure.time), "passengers" to "$passengerCount"
        ))
        if (response.isSuccessful) TadAuthResponse.Success(R.string.journey_tad_booking_success)
        else TadAuthResponse.Error(when (runCatching { JSONObject(response.errorBody()!!.string()).getString("error") }.getOrNull()) {
            "similar_booking" -> TadAuthError.SIMILAR_BOOKING
            "invalid_booking_date" -> TadAuthError.INVALID_BOOKING_DATE
            "invalid_booking" -> TadAuthError.INVALID_BOOKING
            else -> TadAuthError.UNKNOWN_BOOK
        })
    }

    private suspend fun call(otherwise: TadAuthError, request: suspend () -> TadAuthResponse): TadAuthResponse = try {
        request()
    } catch (e: SSLException) {
        TadAuthResponse.Error(TadAuthError.SSL)
    } catch (e: IOException) {
        TadAuthResponse.Error(TadAuthError.NoConnection)
    } catch (e: RuntimeException) {
        TadAuthResponse.Error(otherwise)
    }
}
