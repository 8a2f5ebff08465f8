/*
 * Contract for a network source that plans a journey and streams the outcome as responses.
 */
package fr.selberex.android.repository.journey

import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow

interface JourneyNetworkDataSourceInterface {
    fun planJourney(journeyPlanner: JourneyPlannerModel): Flow<JourneyPlannerResponse>
}
