/*
 * Packs a journey search into flat strings and integers, built from a JourneyPlannerModel, a
 * departure Date and a seat count by the secondary constructor, which splits the date, joins
 * coordinates and modes into text and maps the road mode to a 0 or 1 flag.
 */
package cysadex

import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.model.journey.PlannerRoadMode
import fr.selberex.common.model.journey.OriginDestination
import fr.selberex.android.extension.formatDate
import java.util.Date

data class CysaDex(
    val nbSeat: Int,
    val departureDate: String,
    val departureTime: String,
    val departurePlaceId: String?,
    val departurePlaceXY: String?,
    val arrivalPlaceId: String?,
    val arrivalPlaceXY: String,
    val pmr: Int,
    val transportMode: String,
) {
    /**
     * Coordinates become "longitude;latitude", so longitude 2.35 and latitude 48.85 give
     * "2.35;48.85". Place ids stay null unless the place is an OriginDestination.Identifier, and
     * transportMode joins the chosen mode values with commas, giving "" when none are chosen.
     */
    constructor(planner: JourneyPlannerModel, departureDate: Date, nbSeat: Int)
            : this(
        nbSeat = nbSeat,
        departureDate = departureDate.formatDate("yyyy-MM-dd"),
        departureTime = departureDate.formatDate("HH:mm"),
        departurePlaceId = (planner.departure as? OriginDestination.Identifier)?.identifier,
        departurePlaceXY = planner.departure.coordinates.longitude.toString()
                + ";" + planner.departure.coordinates.latitude,
        arrivalPlaceId = (planner.arrival as? OriginDestination.Identifier)?.identifier,
        arrivalPlaceXY = planner.arrival.coordinates.longitude.toString()
                + ";" + planner.arrival.coordinates.latitude,
        pmr = when (planner.roadMode) {
            // Only the Wheelchair road mode sets pmr to 1; every other mode falls to the else
            // branch below.
            PlannerRoadMode.Wheelchair -> {
                1
            }

            else -> {
                0
            }
        },
        transportMode = planner.chosenModes.joinToString(",") { it.value }
    )
}
