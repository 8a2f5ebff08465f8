package fr.selberex.android.repository.stop_schedule

import fr.selberex.android.listener.NextDeparturesListener
import fr.selberex.android.rest.StopPointSchedule
import fr.selberex.android.rest.StopSchedules
import kotlinx.coroutines.flow.Flow

/**
 * A network Data Source Interface which contains all methods to gather StopSchedules.
 */
interface NextDeparturesNetworkDataSourceInterface {
    /**
     * A [NextDeparturesListener] listener which must be set before any calls to
     * [NextDeparturesNetworkDataSourceInterface.requestSchedules].
     */
    var listener: NextDeparturesListener?

    /**
     * Request schedules for the given ids. Results are delivered to [listener].
     *
     * @param ids [String] The Stop Points Ids or Stop Area Ids.
     * @param realtime [Boolean] realtime parameter.
     */
    fun requestSchedules(ids: String, realtime: Boolean)

    /**
     * Receives schedules for the given ids.
     *
     * @param ids [String] The Stop Area Id or Stop Point Id.
     * @param realtime [Boolean] realtime parameter.
     * @return A Flow of StopScheduleResponse.
     */
    fun stopSchedulesFor(ids: String, realtime: Boolean): Flow<StopScheduleResponse?>

    /**
     * Receives a list of [StopSchedules].
     *
     * @return A Flow of [StopSchedules].
     */
    fun fetchStopSchedules(stopAreaID: String, lineID: String, date: String): Flow<StopSchedules>

    /**
     * Receives a list of [StopSchedules] from a specified line and date from a stop area.
     *
     * @return A Flow of [StopSchedules].
     */
    fun fetchLineSchedules(stopAreaID: String, lineID: String, date: String): Flow<StopSchedules>

    /**
     * Receives a list of [StopPointSchedule].
     *
     * @param number [String] The Stop Point number.
     * @return A Flow of [StopPointSchedule].
     */
    fun fetchStopPointSchedule(number: String): Flow<StopPointSchedule?>
}
