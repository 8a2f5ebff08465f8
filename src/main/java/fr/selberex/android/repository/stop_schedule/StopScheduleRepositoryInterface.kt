package fr.selberex.android.repository.stop_schedule

import fr.selberex.android.model.Entrance
import fr.selberex.android.model.Place
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import fr.selberex.android.rest.StopPointSchedule
import fr.selberex.android.rest.StopSchedules
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import java.util.Date

/**
 * Gives stop schedules from a network source. stopSchedulesOnDate declares a nullable element
 * type, and an implementation may narrow it to non-null.
 */
interface StopScheduleRepositoryInterface {

    /**
     * Return [StopSchedules] according to the selected date and line.
     *
     * @return A Flow of [StopSchedules].
     */
    fun stopSchedulesForLine(
        stopAreaID: String,
        lineID: String,
        date: Date
    ): Flow<StopSchedules>

    /**
     * Get [StopSchedules] according to a list of Stop Area, Stop Point and Entrance.
     *
     * @param stopAreas [StopArea]
     * @param stopPoints [StopPoint]
     * @param entrances [Entrance]
     * @param propagateErrors [Boolean] Propagates request errors, null otherwise.
     * @return A Flow of [StopSchedules].
     */
    fun stopSchedules(
        stopAreas: List<StopArea>? = null,
        stopPoints: List<StopPoint>? = null,
        entrances: List<Entrance>? = null,
        propagateErrors: Boolean
    ): Flow<StopSchedules?>

    /**
     * Get a [StopPointSchedule] according to a stop point number.
     *
     * @param spNumber [String]
     * @return A Flow of [StopPointSchedule].
     */
    fun stopPointScheduleByNumber(spNumber: String): Flow<StopPointSchedule?>

    /**
     * Receives schedules by using a flow of [StopScheduleResponse].
     *
     * @param stopPointsID [List] of [String]
     * @param realtime [Boolean]
     * @return A Flow of [StopScheduleResponse].
     */
    @ExperimentalCoroutinesApi
    fun observeStopSchedules(stopPointsID: List<String>, realtime: Boolean): Flow<StopScheduleResponse?>

    /**
     * Return [StopSchedules] according to the selected date and line.
     *
     * @return A Flow of [StopSchedules].
     */
    fun stopSchedulesOnDate(
        stopAreaID: String,
        lineID: String,
        date: Date
    ): Flow<StopSchedules?>

    /** The stop point as a place for the search list (none for no stop point). */
    fun stopPointPlaces(stopPoint: StopPoint?): Flow<List<Place>>
}
