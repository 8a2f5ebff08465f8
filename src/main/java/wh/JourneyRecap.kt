/*
 * Holds a journey's origin, destination and departure time, and builds one spoken summary of them
 * for accessibility. The secondary constructor fills these fields from a journey or planner model.
 * recapDescription then reads them into a localized format string.
 */
package wh

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.selberex.android.R
import fr.selberex.android.model.journey.JourneyModel
import fr.selberex.android.model.journey.JourneyPlannerModel

import fr.selberex.android.extension.formatDate

import java.util.Date

class JourneyRecap(
    val origin: String?,
    val destination: String?,
    val departureTime: Date,
) {
    // Labels come from the journey first, then from the planner; the date falls back to now
    constructor(journey: JourneyModel?, journeyPlanner: JourneyPlannerModel?) : this(
        origin = (journey?.departure?.label ?: journeyPlanner?.departure?.label)?.replace("()", ""),
        destination = (journey?.arrival?.label ?: journeyPlanner?.arrival?.label)?.replace("()", ""),
        departureTime = journey?.departureDateTime ?: journeyPlanner?.firstDepartureDateTime ?: Date(),
    )

    @Composable
    fun recapDescription(): String {
        // The four arguments passed below fill this resource's placeholders positionally: origin,
        // destination, date, then time.
        val journeyRecap = stringResource(R.string.accessibility_journey_recap)
        // Kotlin's lowercase() uses the invariant locale, so the result does not depend on the
        // device language.
        val origin: String? = this.origin?.lowercase()
        val destination: String? = this.destination?.lowercase()
        // Date and time use the dd/MM/yyyy and HH:mm patterns as two separate arguments.
        // JourneySummary shows the same patterns on screen.
        val format = String.format(journeyRecap, origin, destination, departureTime.formatDate("dd/MM/yyyy"), departureTime.formatDate("HH:mm"))
        return format
    }
}
