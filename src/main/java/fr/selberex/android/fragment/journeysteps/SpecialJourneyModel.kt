/*
 * Holds a journey's special conditions as four flags, together with its departure date and its
 * planner. getConjunctionHolder adds a string for each set flag in a fixed order (disruption,
 * isPmrReady, cost, reservation) and wraps them in a ConjunctionHolder with an opening string and
 * an "and" joiner.
 */
package fr.selberex.android.fragment.journeysteps

import fr.selberex.android.R
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyX
import fr.selberex.android.utils.ConjunctionHolder
import java.util.Date

class SpecialJourneyModel(
    val hasTad: Boolean,
    val hasSpecificPrice: Boolean,
    val isPmrReady: Boolean,
    val hasDisruption: Boolean,
    val journey: JourneyX,
    val planner: JourneyPlannerModel
) {

    /**
     * Read once at construction.
     */
    val date: Date = journey.departureDateTime
    val layoutVisible = hasTad || hasSpecificPrice || isPmrReady || hasDisruption

    fun getConjunctionHolder(): ConjunctionHolder {
        // Example: with only hasDisruption and hasTad set, the list is [disruption,
        // need_reservation]; with no flag set it is empty, but layoutVisible is then false.
        val conjunctionList = ArrayList<Int>()
        if (hasDisruption) {
            conjunctionList.add(R.string.special_journey_disruption)
        }
        if (isPmrReady) {
            conjunctionList.add(R.string.special_journey_disabled)
        }
        if (hasSpecificPrice) {
            conjunctionList.add(R.string.special_journey_cost)
        }
        if (hasTad) {
            conjunctionList.add(R.string.special_journey_need_reservation)
        }
        return ConjunctionHolder(R.string.special_journey_start, conjunctionList, R.string.special_journey_conjunction_and)
    }
}
