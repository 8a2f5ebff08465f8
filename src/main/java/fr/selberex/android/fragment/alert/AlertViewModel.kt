/*
 * Turns the alert screen's user input into repository calls and publishes screen state back to the
 * fragment. bind must be called to start all work. It turns back clicks into close events, starts
 * alert observation for toggles, and feeds network alert status into one shared flow. It also maps
 * the repository's lines into per-line view models. Every collector runs in viewModelScope.
 */
package fr.selberex.android.fragment.alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.selberex.android.extension.mirrorTo
import fr.selberex.android.fragment.linesmapping.LineViewModel
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class AlertViewModel @Inject constructor(
    private val lineRepository: LineRepositoryInterface,
    private val warningRepository: ElevatorWarningRepositoryInterface,
    private val messagesRepository: MessagesRepositoryInterface,
    private val alertRepository: AlertRepositoryInterface
) : ViewModel() {

    /**
     * No replay and no buffer, so a close emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val closeFlow = MutableSharedFlow<Unit>()
    /**
     * Starts empty. As a StateFlow it keeps only the latest list and skips a list equal to the
     * current one.
     */
    private val linesState = MutableStateFlow<List<LineViewModel>>(emptyList())
    /**
     * Fed from two sources in bind, the toggle path and the stored network status.
     */
    private val networkAlertFlow = MutableSharedFlow<Boolean>()

    val sharedClose = closeFlow.asSharedFlow()
    val sharedLines = linesState.asStateFlow()
    val sharedNetworkAlert = networkAlertFlow.asSharedFlow()

    fun bind(
        onBack: Flow<Unit>,
        onAlert: Flow<Pair<String, Boolean>>,
        onNetworkAlert: Flow<Boolean>
    ) {
        onBack.onEach { closeFlow.emit(Unit) }.launchIn(viewModelScope)

        // flatMapLatest cancels the previous observation on each new toggle. The topic comes from
        // the pair's first value, so Pair("12", true) observes "line_12".
        onAlert.flatMapLatest {
            alertRepository.observeStopAlerts("line_${it.first}")
        }.launchIn(viewModelScope)

        // Each toggle restarts observeAlerts, and its values are handed to networkAlertFlow
        // through mirrorTo.
        onNetworkAlert.flatMapLatest {
            alertRepository.observeAlerts()
        }.mirrorTo(networkAlertFlow).launchIn(viewModelScope)

        alertRepository.getNetworkAlertStatus().mirrorTo(networkAlertFlow).launchIn(viewModelScope)

        // Null lists are dropped, and a list equal to the previous one is skipped. Null entries
        // inside a list are removed, so [A, null, B] yields two LineViewModels that share the same
        // repositories.
        lineRepository.lines.filterNotNull().buffer().distinctUntilChanged().onEach {
            linesState.emit(
                it.filterNotNull().map { line ->
                    LineViewModel(
                        line = line,
                        warningRepository = warningRepository,
                        messagesRepository = messagesRepository,
                        alertRepository = alertRepository,
                    )
                }
            )
        }.launchIn(viewModelScope)
    }
}
