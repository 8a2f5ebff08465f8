/*
 * Backs the tutorial screen. bind turns the fragment's click, finish and permission-result flows
 * into collectors in viewModelScope. These emit one-shot events (a permission request, tutorial
 * button visibility) and state (location and NFC availability) through read-only flows. Finishing
 * clears both first-launch preferences, and refreshNFCButton can be called again to re-read NFC
 * state.
 */
package fr.selberex.android.fragment.tutorial

import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.RequestPermissionsResult
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class TutorialContainerViewModel @Inject constructor(
    private val localisationRepository: LocalisationRepositoryInterface,
    private val nfcRepository: NFCRepositoryInterface,
    private val preferencesRepository: PreferencesRepositoryInterface
) : ViewModel() {
    private val requestEvents = MutableSharedFlow<Unit>()
    /**
     * Location starts as enabled and NFC as disabled until bind reads the real values.
     */
    private val locationEnabled = MutableStateFlow(true)
    private val nfcEnabled = MutableStateFlow(false)
    private val tutorialButtonVisibleEvents = MutableSharedFlow<Boolean>()
    /**
     * Only this collector is cancelled on a new bind; the other collectors started in bind keep
     * running, so each extra bind adds another set of them.
     */
    private var buttonClickJob: Job? = null

    val sharedRequest: SharedFlow<Unit> = requestEvents.asSharedFlow()
    val sharedLocationButton: StateFlow<Boolean> = locationEnabled.asStateFlow()
    val sharedNFCButton: StateFlow<Boolean> = nfcEnabled.asStateFlow()
    val sharedTutorialButtonVisible: SharedFlow<Boolean> = tutorialButtonVisibleEvents.asSharedFlow()

    fun bind(
        onButtonClick: Flow<Unit>,
        onFinish: Flow<Unit>,
        onRequestPermissionsResult: Flow<RequestPermissionsResult>,
        item: TutorialItem?
    ) {
        // A result passes only with request code 1, a non-empty result array whose first entry is
        // granted, and an item at ordinal 0; a null item yields a null ordinal and never passes.
        // For example, code 1 with [GRANTED] on the first item emits false.
        onRequestPermissionsResult
            .filter { value ->
                value.requestCode == 1 &&
                    value.grantResults.isNotEmpty() &&
                    value.grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    item?.ordinal == 0
            }
            // Once the permission is granted on the first item, the tutorial button is hidden
            .map { false }
            .emitTo(tutorialButtonVisibleEvents)
            .launchIn(viewModelScope)

        onFinish
            .onEach {
                preferencesRepository.firstLaunch = false
                preferencesRepository.firstLaunchCEIC = false
            }
            .launchIn(viewModelScope)


        // Cancelling first means one click emits one request, even after bind runs again.
        buttonClickJob?.cancel()
        buttonClickJob = onButtonClick
            .onEach {
                requestEvents.emit(Unit)
            }.launchIn(viewModelScope)

        // Location permission is read once, when bind is called, so a later grant shows up only
        // after another bind.
        flowOf(localisationRepository.hasLocationPermission())
            .distinctUntilChanged()
            .onEach { data ->
                locationEnabled.emit(data)
            }.launchIn(viewModelScope)

        refreshNFCButton()

    }

    /**
     * Each call reads the NFC state once; on a device without NFC nothing is emitted, so the
     * button keeps its current value, false at first.
     */
    fun refreshNFCButton() {
        if (nfcRepository.isNfcSupported()) {
            flowOf(nfcRepository.isEnabled())
                .distinctUntilChanged()
                .onEach { data ->
                    nfcEnabled.emit(data)
                }.launchIn(viewModelScope)
        }
    }
}
