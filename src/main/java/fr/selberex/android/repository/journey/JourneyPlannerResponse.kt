/*
 * Sealed result type for journey planning, with success, error and loading states, so a when over
 * it can be exhaustive.
 */
package fr.selberex.android.repository.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyResult
import fr.selberex.common.model.NetworkError

sealed class JourneyPlannerResponse {
    /**
     * Success carries the JourneyResult together with the planner model and an isNewJourney flag.
     */
    data class Success(
        val isNewJourney: Boolean,
        val routePlanner: JourneyResult,
        val planner: JourneyPlannerModel,
    ) : JourneyPlannerResponse()

    data class Error(val exception: NetworkError) : JourneyPlannerResponse()
    data class Loading(val isLoading: Boolean = true) : JourneyPlannerResponse()
}
