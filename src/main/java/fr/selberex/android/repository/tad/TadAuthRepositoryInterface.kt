package fr.selberex.android.repository.tad

import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import kotlinx.coroutines.flow.Flow

/**
 * The interface for TadAuthRepository
 * This interface will be implemented by the TadAuthRepository
 */
interface TadAuthRepositoryInterface {

    /**
     * The tag is passed through so the caller can tell which request a response belongs to.
     */
    fun requestTadToken(
        passEasyEmail: String,
        passEasyPassword: String,
        defaultJourneyModel: SpecialJourneyModel,
        tadAuthRequestTag: Int
    ): Flow<TadAuthResponse>

}
