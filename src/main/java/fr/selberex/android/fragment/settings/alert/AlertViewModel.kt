/*
 * Holds the alert settings screen state as three read-only state flows: the lines, a loading flag
 * and a network-alert flag. The line repository feeds the lines, and the notification use case
 * feeds the loading and network-alert flags. Collections started in init and in
 * subscribeNetworkAlert run in viewModelScope, so they end when the view model is cleared.
 */
package fr.selberex.android.fragment.settings.alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.analytics.ScreenTrackable
import fr.selberex.android.analytics.screenEvent
import fr.selberex.android.extension.collectInto
import fr.selberex.android.model.Line
import fr.selberex.android.model.LineType
import fr.selberex.android.repository.AnalyticsRepository
import fr.selberex.android.repository.LineRepository
import fr.selberex.android.usecase.NotificationUseCase
import fr.selberex.android.usecase.ToggleSubscriptionResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@HiltViewModel
class AlertViewModel @Inject constructor(
    lineRepository: LineRepository,
    private val notificationUseCase: NotificationUseCase,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModel(),
    ScreenTrackable {

    /**
     * Both screen identifiers are fixed strings returned on every access, and they differ from
     * each other.
     */
    override val screenName: String
        get() = "AlertParamScreen"
    override val screenClass: String
        get() = "AlertSettingsScreen"

    private val refreshEvents = MutableSharedFlow<Unit>()
    private val mutableLines = MutableStateFlow<List<Line>>(emptyList())
    /**
     * Starts true, so the screen reads as loading until observeLoading emits its first non-null
     * value.
     */
    private val mutableLoading = MutableStateFlow(true)
    private val mutableNetworkAlert = MutableStateFlow(false)

    private val refreshEventsFlow = refreshEvents.asSharedFlow()
    val lines = mutableLines.asStateFlow()
    val loading = mutableLoading.asStateFlow()
    val networkAlert = mutableNetworkAlert.asStateFlow()

    init {
        // Read once at construction; after that the flag changes only through dismissNetworkAlert
        // or a subscription result.
        mutableNetworkAlert.value = notificationUseCase.isNetworkAlertEnabled()

        // Null emissions are dropped, so the last non-null loading value stays in place.
        notificationUseCase.observeLoading()
            .filterNotNull()
            .collectInto(mutableLoading)
            .launchIn(viewModelScope)

        // The steps filter, compare, then filter again. For example, lines [A code "e", B Train, C
        // Bus] become [B, C], then [C]. An update whose first filtered list equals the previous
        // one is skipped.
        lineRepository.observeLines()
            .map { lines ->
                lines.filterNot { it.code == "e" }
            }
            .distinctUntilChanged()
            .map { customLines -> customLines.filterNot { it.type == LineType.Train } }
            .collectInto(mutableLines)
            .launchIn(viewModelScope)
    }

    fun dismissNetworkAlert() {
        mutableNetworkAlert.value = false
    }

    /**
     * Each call starts a new collection that writes into the network alert flag, not the lines or
     * loading state: true when the toggle result is Subscribe, false otherwise.
     */
    fun subscribeNetworkAlert() {
        notificationUseCase.observeNetworkAlert("network_info")
            .map { it == ToggleSubscriptionResult.Subscribe }
            .collectInto(mutableNetworkAlert)
            .launchIn(viewModelScope)
    }

    fun trackScreenView() {
        // Each call logs one screen event.
        analyticsRepository.logEvent(screenEvent())
    }
}
