package fr.selberex.android.model

import fr.selberex.android.model.journey.OldJourneyPlannerModel
import java.io.Serializable

/**
 * The answer of the route planner and the planner settings it was asked with; empty when there is
 * no journey.
 */
data class JourneyResult(
    val routePlannerResult: RoutePlannerResult? = null,
    val plannerModel: OldJourneyPlannerModel? = null
) : Serializable {
    /** The planner the journeys were asked with. */
    var planner: JourneyPlannerModel? = null
}
