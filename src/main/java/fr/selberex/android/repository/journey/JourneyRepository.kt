package fr.selberex.android.repository.journey

import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Journeys from the route planner; the last planner asked is kept in the preferences.
 */
@Singleton
class JourneyRepository @Inject constructor(
    private val preferencesRepository: PreferencesRepositoryInterface,
    private val journeyNetworkDataSource: JourneyNetworkDataSourceInterface
) : JourneyRepositoryInterface {
    private var lastSearchForPmr: Boolean? = null

    override fun planJourney(journeyPlanner: JourneyPlannerModel): Flow<JourneyPlannerResponse> =
        journeyNetworkDataSource.planJourney(journeyPlanner)

    override fun isLastSearchForPmr(): Boolean? = lastSearchForPmr

    override fun setLastSearchForPmr(value: Boolean?) {
        lastSearchForPmr = value
    }

    override var lastJourneyPlanner: JourneyPlannerModel?
        get() = preferencesRepository.lastJourneyPlanner
        set(value) {
            // null (the search history cleared) stores an empty planner, what the getter reads when none was kept
            preferencesRepository.lastJourneyPlanner = value ?: JourneyPlannerModel()
        }
}
