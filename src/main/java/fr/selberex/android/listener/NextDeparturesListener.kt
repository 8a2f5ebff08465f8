/*
 * Callback receiving stop schedules on success, or a Volley error on failure.
 */
package fr.selberex.android.listener

import com.android.volley.VolleyError
import fr.selberex.android.rest.StopSchedules

interface NextDeparturesListener {
    fun onError(error: VolleyError)
    fun onSchedulesReceived(schedules: StopSchedules)
}
