/*
 * Drives a passenger and login form for a special journey. The fragment passes its UI event flows
 * to bind, which turns them into state flows for the footer, a passenger counter kept within
 * 1..passengerMax with matching plus/minus button states, and form completeness, plus one-shot
 * close and alert events. On submit, the stored login, password, journey and count go to the
 * repository; a success shows its message and closes, an error shows the error. Each bind call
 * launches new collectors in viewModelScope, so a second call would handle every click twice.
 */
package fr.selberex.android.fragment.tad

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.fragment.journeysteps.SpecialJourneyModel
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.repository.tad.TadAuthRepositoryInterface
import fr.selberex.android.repository.tad.TadAuthResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import javax.inject.Inject

@HiltViewModel
class TadViewModel @Inject constructor(
    private val authRepository: TadAuthRepositoryInterface,
) : ViewModel() {
    /**
     * Stays null until onReceiveSpecialJourney emits; until then, submits are dropped by
     * mapNotNull.
     */
    private var selectedJourney: SpecialJourneyModel? = null
    /**
     * Upper bound shared by the counter filter and the plus-button state.
     */
    private val passengerMax: Int = 5 // nb max de passagers
    /**
     * Login and password are held here rather than in flows, and are read only when a submit
     * arrives.
     */
    private var login: String = ""
    private var password: String = ""

    /**
     * Flows internes
     */
    private val closeFlow = MutableSharedFlow<Unit>()
    /**
     * False until the first journey arrives, then follows its hasSpecificPrice.
     */
    private val footerVisibleFlow = MutableStateFlow(false)
    /**
     * Starts at 1, which matches the initial minus disabled and plus enabled values below.
     */
    private val passengerCounterFlow = MutableStateFlow(1)
    private val minusEnabledFlow = MutableStateFlow(false)
    private val plusEnabledFlow = MutableStateFlow(true)
    private val formCompleteFlow = MutableStateFlow(false)
    private val alertFlow = MutableSharedFlow<ToastFeedBackModel>()

    /**
     * Flows exposés à la vue
     */
    val sharedClose: SharedFlow<Unit> = closeFlow.asSharedFlow()
    val showFooter: StateFlow<Boolean> = footerVisibleFlow.asStateFlow()
    val passengerCounter: StateFlow<Int> = passengerCounterFlow.asStateFlow()
    val minusEnabled: StateFlow<Boolean> = minusEnabledFlow.asStateFlow()
    val plusEnabled: StateFlow<Boolean> = plusEnabledFlow.asStateFlow()
    val formIsComplete: StateFlow<Boolean> = formCompleteFlow.asStateFlow()
    val showAlertDialog: SharedFlow<ToastFeedBackModel> = alertFlow.asSharedFlow()

    /**
     * Met en place les observateurs des events reçus
     */
    fun bind(
        onBack: Flow<Unit>,
        onReceiveSpecialJourney: Flow<SpecialJourneyModel>,
        onPlusClicked: Flow<Unit>,
        onMinusClicked: Flow<Unit>,
        onEditLogin: Flow<String>,
        onEditPwd: Flow<String>,
        onSubmit: Flow<Unit>,
    ) {
        // Gestion retour arrière
        onBack
            .onEach { closeFlow.emit(Unit) }
            .launchIn(viewModelScope)

        // Gestion journey courant
        onReceiveSpecialJourney
            .onEach { selectedJourney = it }
            .onEach { footerVisibleFlow.emit(it.hasSpecificPrice) }
            .launchIn(viewModelScope)

        // Gestion nb de passagers
        flowOf(
            onPlusClicked.map { _ -> +1 },
            onMinusClicked.map { _ -> -1 },
        ).flattenMerge()
            .map { this.passengerCounter.value + it }
            .filter { it in 1..this.passengerMax }
            .onEach { passengerCounterFlow.value = it }
            .launchIn(viewModelScope)

        // Example: a count of 1 disables minus; any count of 2 or more enables it.
        passengerCounter
            .onEach { minusEnabledFlow.value = (it > 1) }
            .launchIn(viewModelScope)

        // Example: at 5, 5 < 5 is false, so plus is disabled; a further plus click maps to 6,
        // which the filter above drops, leaving the count at 5.
        passengerCounter
            .onEach { plusEnabledFlow.value = ( it < this.passengerMax) }
            .launchIn(viewModelScope)

        // Gestion auth form
        onEditLogin
            .onEach {
                login = it
                // Recomputed on every edit of either field; the form is complete only when both
                // are non-empty.
                formCompleteFlow.value = login.isNotEmpty() && password.isNotEmpty()
            }
            .launchIn(viewModelScope)

        onEditPwd
            .onEach {
                password = it
                // Same rule as for login, so clearing either field marks the form incomplete
                // again.
                formCompleteFlow.value = login.isNotEmpty() && password.isNotEmpty()
            }
            .launchIn(viewModelScope)

        // Validation du formulaire d'authentification
        val authResponse = onSubmit
            .mapNotNull { selectedJourney }
            .flatMapMerge { authRepository.requestTadToken(login, password, it, passengerCounter.value) }
            .shareIn(viewModelScope,  SharingStarted.Eagerly, replay = 1)

        // shareIn lets this collector and the error collector share one repository call per submit
        // instead of each triggering its own. Because of flatMapMerge, repeated submits can run
        // requests concurrently.
        authResponse
            .mapNotNull { it as? TadAuthResponse.Success }
            .onEach {
                // The alert is emitted before close, so the view receives the message before it is
                // told to close.
                alertFlow.emit(ToastFeedBackModel(it.message, null))
                closeFlow.emit(Unit)
            }
            .launchIn(viewModelScope)

        // Failures surface only as an alert; the screen stays open so the user can retry.
        authResponse
            .mapNotNull { it as? TadAuthResponse.Error }
            .onEach { alertFlow.emit(ToastFeedBackModel(it.error)) }
            .launchIn(viewModelScope)
    }
}
