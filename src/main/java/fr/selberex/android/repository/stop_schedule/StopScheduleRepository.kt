/*
 * Turns the injected network data source into Kotlin Flows of stop schedules. Most methods pass
 * their arguments straight through, first formatting any Date as "yyyy-MM-dd HH:mm:ss" text.
 * stopSchedules instead bridges a callback: it sets a listener on the data source, sends up to
 * three requests with comma-joined ids, and clears the listener when collection ends. Each call
 * overwrites that single listener field on the data source.
 */
package fr.selberex.android.repository.stop_schedule

import javax.inject.Inject
import com.android.volley.ClientError
import com.android.volley.NoConnectionError
import com.android.volley.VolleyError
import fr.selberex.android.extension.formatDate
import fr.selberex.android.extension.offerOrClose
import fr.selberex.android.listener.NextDeparturesListener
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.model.StopPoint
import fr.selberex.common.model.SelberexLatLng
import fr.selberex.common.model.NetworkError
import fr.selberex.android.rest.StopPointSchedule
import fr.selberex.android.rest.StopSchedules
import fr.selberex.android.utils.CustomException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import java.util.Date

/**
 * Class to manage StopSchedules data from Network Data Source.
 */
class StopScheduleRepository @Inject constructor(/** Network Data Source */
    private val networkDataSource: NextDeparturesNetworkDataSourceInterface) : StopScheduleRepositoryInterface {
    /**
     * Return [StopSchedules] according to the selected date and line.
     *
     * @return A Flow of [StopSchedules].
     */
    override fun stopSchedulesForLine(
        stopAreaID: String,
        lineID: String,
        date: Date
    ): Flow<StopSchedules> {
        // Both patterns take the calendar year (yyyy); the week-based year (YYYY) gave the next
        // year in the last days of December. An IllegalArgumentException retries the same pattern.
        val formattedDate: String = try {
            date.formatDate("yyyy-MM-dd HH:mm:ss")
        } catch (e: IllegalArgumentException) {
            date.formatDate("yyyy-MM-dd HH:mm:ss")
        }
        // The data source gets the date as text: four-digit calendar year, month, day, 24-hour
        // time and seconds.
        return networkDataSource.fetchLineSchedules(stopAreaID, lineID, formattedDate)
    }

    /**
     * Each non-null list sends one request, and every response arrives through the same listener,
     * so emitted values are not tagged by list; if all three lists are null, no request is sent
     * and the flow stays open until cancelled.
     */
    override fun stopSchedules(
        stopAreas: List<StopArea>?,
        stopPoints: List<StopPoint>?,
        entrances: List<Entrance>?,
        propagateErrors: Boolean
    ): Flow<StopSchedules?> = callbackFlow {
        // The listener is set before the requests below so that their responses reach this flow.
        networkDataSource.listener = object : NextDeparturesListener {
            override fun onSchedulesReceived(schedules: StopSchedules) {
                // Each response becomes its own emission, so passing several lists yields several
                // StopSchedules values.
                offerOrClose(this@callbackFlow, schedules)
            }

            // With propagateErrors the flow ends with an exception; without it, a failed request
            // emits null and the flow stays open for the other responses.
            override fun onError(e: VolleyError) {
                if (propagateErrors) {
                    // A NoConnectionError maps to NoConnection, a ClientError with status 404 maps
                    // to ResourceNotFound, and any other ClientError or VolleyError maps to
                    // Unknown.
                    val networkError = when (e) {
                        is NoConnectionError -> {
                            NetworkError.NoConnection
                        }
                        is ClientError -> {
                            // A missing networkResponse makes this null, which is not 404, so the
                            // result is Unknown.
                            if (e.networkResponse?.statusCode == 404)
                                NetworkError.ResourceNotFound
                            else
                                NetworkError.Unknown
                        }
                        else -> {
                            NetworkError.Unknown
                        }
                    }
                    // Closing with a cause makes collectors receive
                    // CustomException.NetworkException.
                    close(CustomException.NetworkException(networkError))
                } else {
                    offerOrClose(this@callbackFlow, null)
                }
            }
        }

        // Ids are deduplicated before joining, so stop areas with ids A, B, A send "A,B".
        stopAreas?.let { _stopAreas ->
            networkDataSource.requestSchedules(
                _stopAreas
                    .distinctBy { it.id }
                    .joinToString(separator = ",") { it.id }, false
            )
        }
        stopPoints?.let { _stopPoints ->
            networkDataSource.requestSchedules(
                _stopPoints
                    .distinctBy { it.id }
                    .joinToString(separator = ",") { it.id }, false
            )
        }
        // Entrances are requested by their stop area id, so two entrances of one stop area send
        // that id once.
        entrances?.let { _entrances ->
            networkDataSource.requestSchedules(
                _entrances
                    .distinctBy { it.idStopArea }
                    .joinToString(separator = ",") { it.idStopArea }, false
            )
        }

        // Suspends until collection ends or the flow is closed, then detaches the listener so
        // later callbacks no longer reach this finished flow.
        awaitClose {
            networkDataSource.listener = null
        }
    }

    override fun stopPointScheduleByNumber(spNumber: String): Flow<StopPointSchedule?> {
        return networkDataSource.fetchStopPointSchedule(number = spNumber)
    }

    /**
     * The ids are joined into one string, e.g. ["1","2"] becomes "1,2", and only that single value
     * is switched to the data source's flow.
     */
    @ExperimentalCoroutinesApi
    override fun observeStopSchedules(
        stopPointsID: List<String>,
        realtime: Boolean
    ): Flow<StopScheduleResponse?> =
        flow { emit(stopPointsID.joinToString(",")) }
            .flatMapLatest { networkDataSource.stopSchedulesFor(it, realtime) }

    /**
     * Return [StopSchedules] according to the selected date and line.
     *
     * @return A Flow of [StopSchedules].
     */
    override fun stopSchedulesOnDate(
        stopAreaID: String,
        lineID: String,
        date: Date
    ): Flow<StopSchedules> {
        // This method formats the date without the try/catch used in stopSchedulesForLine.
        return networkDataSource.fetchStopSchedules(stopAreaID, lineID, date.formatDate("yyyy-MM-dd HH:mm:ss"))
    }

    /**
     * Emits one list: empty for a null stop point, otherwise a single Stop place, with any missing
     * latitude or longitude set to 0.0.
     */
    override fun stopPointPlaces(stopPoint: StopPoint?): Flow<List<Place>> = flowOf(listOfNotNull(stopPoint?.let {
        Place(it.name, SelberexLatLng(it.lat ?: 0.0, it.lon ?: 0.0), it.id, PlaceCategory.Stop)
    }))
}
