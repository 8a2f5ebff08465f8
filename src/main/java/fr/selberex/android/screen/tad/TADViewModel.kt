/*
 * Holds the state of a screen where the user picks between one and five passengers, types a login
 * and password, and sends an authenticated request for a given departure date. Every user action
 * replaces the single State in a MutableStateFlow with a modified copy, and the screen reads it
 * through uiState. onValidate builds a booking from the current or default journey model, sends it
 * with the credentials, and splits one shared result into three collectors. Those collectors set
 * either a count popup or an error popup, and resetState clears the popup.
 */
package fr.selberex.android.screen.tad

import analytics.AnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.selberex.android.extension.formatDate
import fr.selberex.android.R
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.repository.tad.TadAuthError
import fr.selberex.android.ui.alert.AlertEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import routecalculation.RouteCalculationUseCase
import screentracking.ScreenAware
import screentracking.ScreenEvents
import fr.selberex.android.repository.tad.TadAuthRepositoryInterface
import cysadex.CysaDex
import java.util.Date

/**
 * departureDate comes from the assisted factory; when it is null, the displayed date is empty and
 * onValidate returns without doing anything.
 */
class TADViewModel @AssistedInject constructor(
    @param:Assisted private val departureDate: Date?,
    private val analyticsRepository: AnalyticsRepository,
    private val routeCalculationUseCase: RouteCalculationUseCase,
    private val tadAuthRepository: TadAuthRepositoryInterface,
    resourcesRepository: ResourcesRepositoryInterface
) : ViewModel(), ScreenAware {

    @AssistedFactory
    interface TADViewModelFactory {
        fun create(departureDate: Date?): TADViewModel
    }

    data class State(
        val passengerCounter: Int,
        val login: String,
        val password: String,
        val buttonEnabled: Boolean,
        val displayedDate: String,
        val plusAlpha: Float,
        val minusAlpha: Float,
        val showHelpDialog: Boolean,
        val popup: AlertEvent?
    )

    /**
     * Starts with one passenger, so minus is dimmed to 0.5 while plus is opaque, and the button
     * stays disabled until both credentials are non-empty.
     */
    private val state = MutableStateFlow(
        State(
            passengerCounter = 1,
            login = "",
            password = "",
            buttonEnabled = false,
            displayedDate = departureDate?.let {
                /**
                 * The resource label sits between single quotes inside the pattern, so it appears
                 * as quoted text between the day and the HH:mm time.
                 */
                it.formatDate("dd MMMM yyyy '" + resourcesRepository.getString(R.string.rce_heure_liason_label) + "' HH:mm")
            }.orEmpty(),
            plusAlpha = 1f,
            minusAlpha = 0.5f,
            showHelpDialog = false,
            popup = null
        )
    )

    private val counterEvents = MutableSharedFlow<Int>()

    private val popupEvents = MutableSharedFlow<Unit>()

    /**
     * Has no replay, so only collectors subscribed at the moment a count result arrives receive
     * the Unit event.
     */
    val popupEventsReadOnly = popupEvents.asSharedFlow()

    /**
     * Mirrors state without exposing the mutable flow; Eagerly starts sharing as soon as the view
     * model is built.
     */
    val uiState = state.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = state.value
    )

    private val counterEventsReadOnly = counterEvents.asSharedFlow()

    fun incrementPassengers() {
        // Caps the count at 5: going from 4 to 5 dims plus, and minus always turns opaque because
        // the count is then at least 2.
        if (state.value.passengerCounter < 5) {
            state.value = state.value.copy(
                passengerCounter = state.value.passengerCounter + 1,
                plusAlpha = if (state.value.passengerCounter == 4) 0.5f else 1f,
                minusAlpha = 1f,
            )
        }
    }

    fun resetState() {
        state.value = state.value.copy(popup = null)
    }

    /**
     * buttonEnabled combines the new login with the stored password, so it is true only when both
     * are non-empty; onPasswordChanged does the same the other way round.
     */
    fun onLoginChanged(login: String) {
        state.value = state.value.copy(
            login = login,
            buttonEnabled = state.value.password.isNotEmpty() && login.isNotEmpty()
        )
    }

    fun onPasswordChanged(password: String) {
        state.value = state.value.copy(
            password = password,
            buttonEnabled = state.value.login.isNotEmpty() && password.isNotEmpty()
        )
    }

    fun decrementPassengers() {
        // Mirrors incrementPassengers: going from 2 down to 1 dims minus, and the count never
        // falls below 1.
        if (state.value.passengerCounter > 1) {
            state.value = state.value.copy(
                passengerCounter = state.value.passengerCounter - 1,
                plusAlpha = 1f,
                minusAlpha = if (state.value.passengerCounter == 2) 0.5f else 1f
            )
        }
    }

    override fun getScreenName(): String = "TADScreen"
    override fun getTrackingName(): String = "TADScreen"

    fun logScreenView() {
        analyticsRepository.track(ScreenEvents.create(this))
    }

    fun setHelpDialogVisible(visible: Boolean) {
        state.value = state.value.copy(showHelpDialog = visible)
    }

    fun onValidate() {
        val date = departureDate ?: return
        // Only the data and error branches below turn the button back on; a count result leaves it
        // disabled.
        state.value = state.value.copy(buttonEnabled = false)

        // With no current model, the default model is converted through JourneyPlannerModel.from.
        val model = routeCalculationUseCase.currentModel()
            ?: JourneyPlannerModel.from(routeCalculationUseCase.defaultModel())

        val booking = CysaDex(
            model = model,
            date = date,
            passengerCount = state.value.passengerCounter
        )

        // One shared authentication result, split below into payload, auth error and network error streams
        val actionResponse = tadAuthRepository
            .authenticate(
                login = state.value.login,
                password = state.value.password,
                departureDate = booking
            )
            .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

        // With Lazily and replay 1, authentication starts at the first collector, and the later
        // collectors still get that same result; each call launches three more collectors in
        // viewModelScope.
        actionResponse
            .mapNotNull { it.payload as? Int }
            .onEach {
                state.value = state.value.copy(
                    popup = AlertEvent.Count(it)
                )
                // Emitted after the state update, so a listener to this event already finds the
                // Count popup in uiState.
                popupEvents.emit(Unit)
            }
            .launchIn(viewModelScope)

        actionResponse
            .mapNotNull { it.data }
            .onEach {
                state.value = state.value.copy(
                    buttonEnabled = true,
                    popup = AlertEvent.Error(it)
                )
            }
            .launchIn(viewModelScope)

        actionResponse
            .mapNotNull { it.error }
            .onEach {
                state.value = state.value.copy(
                    buttonEnabled = true,
                    popup = AlertEvent.Error(TadAuthError.NoConnection)
                )
            }
            .launchIn(viewModelScope)
    }
}
