/*
 * Builds the start screen's state once, when the view model is created: the first destination
 * comes from the tutorial preference and the feature flags from remote config. The two consume
 * methods each return a one-shot flag and then clear it, so each pre-home item is offered at most
 * once per view model instance.
 */
package ui.start

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.repository.preferences.PreferencesRepository
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepository
import javax.inject.Inject

@HiltViewModel
class StartViewModel @Inject constructor(
    preferencesRepository: PreferencesRepository,
    remoteConfigRepository: RemoteConfigRepository
) : ViewModel() {

    /**
     * Read once at construction, so later changes to preferences or remote config don't reach this
     * state.
     */
    var state = State(
        startDestination = if (preferencesRepository.shouldShowTutorial()) "Tutorial"
                            else "Map",
        newFavorite = remoteConfigRepository.hasNewFavorite(),
        canShowNearPassageEvolution = remoteConfigRepository.canShowNearPassageEvolution()
    )
        private set

    /**
     * Returns canShowPreHomeCommunication, not newFavorite, then resets it: the first call gives
     * true and every later call gives false.
     */
    fun consumeNewFavorite(): Boolean {
        val canShowCommunication = state.canShowPreHomeCommunication
        state = state.copy(canShowPreHomeCommunication = false)
        return canShowCommunication
    }

    /**
     * Same one-shot pattern, applied to canShowPreHomeIV.
     */
    fun consumeCanShowPreHomeIV(): Boolean {
        val canShowIV = state.canShowPreHomeIV
        state = state.copy(canShowPreHomeIV = false)
        return canShowIV
    }

    /**
     * Both pre-home flags default to true, so the first consume call on each returns true.
     */
    data class State(
        val startDestination: String,
        val newFavorite: Boolean,
        val canShowPreHomeIV: Boolean = true,
        val canShowPreHomeCommunication: Boolean = true,
        val canShowNearPassageEvolution: Boolean
    )
}
