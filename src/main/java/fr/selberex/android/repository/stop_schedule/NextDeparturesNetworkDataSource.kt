package fr.selberex.android.repository.stop_schedule

import com.android.volley.VolleyError
import fr.selberex.android.WebServices.BaseService
import fr.selberex.android.listener.NextDeparturesListener
import fr.selberex.android.rest.StopPointSchedule
import fr.selberex.android.rest.StopSchedules
import fr.selberex.android.utils.Constants
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.net.URLEncoder
import javax.inject.Inject

/**
 * Next departures from the transit host (stops_schedules.json), by Volley.
 */
class NextDeparturesNetworkDataSource @Inject constructor() : BaseService(), NextDeparturesNetworkDataSourceInterface {

    override var listener: NextDeparturesListener? = null

    override fun requestSchedules(ids: String, realtime: Boolean) {
        fetch("stopsList=${ids.encoded()}", { StopSchedules.fromJson(it)?.let { listener?.onSchedulesReceived(it) } }, { listener?.onError(it) })
    }

    override fun stopSchedulesFor(ids: String, realtime: Boolean): Flow<StopScheduleResponse?> = callbackFlow {
        trySend(StopScheduleResponse.Loading())
        fetch("stopsList=${ids.encoded()}", { json ->
            trySend(StopSchedules.fromJson(json)?.let { StopScheduleResponse.Success(it) } ?: StopScheduleResponse.Error())
            close()
        }, { trySend(StopScheduleResponse.Error()); close() })
        awaitClose { }
    }

    override fun fetchStopSchedules(stopAreaID: String, lineID: String, date: String): Flow<StopSchedules> =
        schedules("stopAreaId=${stopAreaID.encoded()}&lineId=${lineID.encoded()}&datetime=${date.encoded()}&number=2")

    override fun fetchLineSchedules(stopAreaID: String, lineID: String, date: String): Flow<StopSchedules> =
        schedules("stopAreaId=${stopAreaID.encoded()}&lineId=${lineID.encoded()}&datetime=${date.encoded()}&number=100")

    override fun fetchStopPointSchedule(number: String): Flow<StopPointSchedule?> = callbackFlow {
        fetch("operatorCode=${number.encoded()}", { trySend(StopPointSchedule.fromJson(it)); close() }, { trySend(null); close() })
        awaitClose { }
    }

    private fun schedules(query: String): Flow<StopSchedules> = callbackFlow {
        fetch(query, { json -> StopSchedules.fromJson(json)?.let { trySend(it) }; close() }, { close(it) })
        awaitClose { }
    }

    private fun fetch(query: String, onJson: (String) -> Unit, onError: (VolleyError) -> Unit) {
        fetchJsonForPath(Constants.BASE_URL, "v1", "stops_schedules.json?$query", "fr", Constants.API_KEY, 35000,
            { onJson(it.toString()) }, { onError(it) })
    }

    private fun String.encoded() = URLEncoder.encode(this, "UTF-8")
}
