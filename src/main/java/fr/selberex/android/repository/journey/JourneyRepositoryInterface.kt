/*
 * Contract for journey planning that also holds the last planner model and a nullable Pmr flag for
 * the last search.
 */
package fr.selberex.android.repository.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow

interface JourneyRepositoryInterface {
    fun planJourney(journeyPlanner: JourneyPlannerModel): Flow<JourneyPlannerResponse>
    fun isLastSearchForPmr(): Boolean?
    var lastJourneyPlanner: JourneyPlannerModel?
    fun setLastSearchForPmr(value: Boolean?)
}
