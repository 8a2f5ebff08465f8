/*
 * Models the three states a stop-schedule request can report: loading, success carrying the
 * schedules, or an error.
 */
package fr.selberex.android.repository.stop_schedule

import fr.selberex.android.R
import fr.selberex.android.rest.StopSchedules

/**
 * Sealed Class representing all possible Network Responses
 */
sealed class StopScheduleResponse {

    data class Loading(val loading: Boolean = true) : StopScheduleResponse()

    data class Success(val schedules: StopSchedules) : StopScheduleResponse()

    /**
     * Carries a string resource id, which defaults to R.string.dbstate_error when none is given.
     */
    data class Error(val exception: Int = R.string.dbstate_error) : StopScheduleResponse()

}
