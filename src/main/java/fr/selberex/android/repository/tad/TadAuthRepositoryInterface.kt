package fr.selberex.android.repository.tad

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import kotlinx.coroutines.flow.Flow

/**
 * The interface for TadAuthRepository
 * This interface will be implemented by the TadAuthRepository
 */
interface TadAuthRepositoryInterface {

    /**
     * Logs in and books the journey's on-demand leg; the tag is the number of passengers.
     */
    fun requestTadToken(
        passEasyEmail: String,
        passEasyPassword: String,
        defaultJourneyModel: SpecialJourneyModel,
        tadAuthRequestTag: Int
    ): Flow<TadAuthResponse>

}
