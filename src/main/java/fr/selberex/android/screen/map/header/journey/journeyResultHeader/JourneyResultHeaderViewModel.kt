/*
 * Holds the state and events for a header shown above a list of journey results: the selected
 * journey index, the transport mode choice, and back, close and search signals that the screen
 * collects. User actions reset the index to 0 and pass route work to RouteCalculationUseCase,
 * which holds the current planner model. The view model then tells the screen through one-shot
 * shared flows. Instances come from a Dagger assisted factory reached through a Hilt entry point,
 * so each screen supplies the journeys and starting index while the repositories are injected.
 */
package fr.selberex.android.screen.map.header.journey.journeyResultHeader

import analytics.AnalyticsRepository
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import di.JourneyEntryPoint
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface
import fr.selberex.android.extension.combineWith
import fr.selberex.android.extension.emitWith
import fr.selberex.android.model.JourneyTransportMode
import fr.selberex.android.model.journey.JourneyModel
import fr.selberex.android.model.journey.JourneyPlannerModel
import fr.selberex.android.screen.map.MapViewModel
import journey.JourneyViewModel
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import outage.OutageRepositoryContract
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.repository.review.ReviewRepository
import route.RouteCalculationUseCase
import java.util.Date

class JourneyResultHeaderViewModel
    @AssistedInject
    constructor(
        @Assisted val journeys: List<JourneyModel>,
        @Assisted private val selectedIndex: Int,
        private val entranceRepository: EntranceRepositoryInterface,
        private val resourcesRepository: ResourcesRepositoryInterface,
        private val lineRepository: LineRepositoryInterface,
        private val nfcRepository: NFCRepositoryInterface,
        private val journeyRepository: JourneyRepositoryInterface,
        private val preferencesRepository: PreferencesRepositoryInterface,
        private val reviewRepository: ReviewRepository,
        private val outageRepository: OutageRepositoryContract,
        private val remoteConfigRepository: RemoteConfigRepositoryInterface,
        private val analyticsRepository: AnalyticsRepository,
        private val routeCalculationUseCase: RouteCalculationUseCase,
    ) : ViewModel() {
        // These shared flows have no replay and no buffer, so an event emitted while nothing
        // collects is lost, and an emit waits until every active collector has received it.
        private val _backEvents = MutableSharedFlow<Unit>()
        val backEventsFlow = _backEvents.asSharedFlow()
        private val _closeEvents = MutableSharedFlow<Unit>()
        val closeEventsFlow = _closeEvents.asSharedFlow()
        private val _searchEvents = MutableSharedFlow<JourneyPlannerModel?>()
        val searchEventsFlow = _searchEvents.asSharedFlow()
        // The private setter only stops the reference from being replaced; outside code can still
        // emit into this flow.
        var modeEvents = MutableSharedFlow<JourneyTransportMode>()
            private set
        // Starts at the index given at creation. Because a StateFlow ignores a value equal to its
        // current one, resetting to 0 when it is already 0 sends no update.
        private val _indexStateFlow = MutableStateFlow<Int>(selectedIndex)
        val indexStateFlow = _indexStateFlow.asStateFlow()
        // Starts as null. Within this class it is only read, when onClose combines it with the
        // review observation.
        var dateState = MutableStateFlow<Date?>(null)
            private set

        // Resets the selection first, then sends the current planner model, which is null when the
        // use case has none.
        fun onSearch() {
            _indexStateFlow.value = 0
            _searchEvents.emitWith(currentPlannerModel(), viewModelScope)
        }

        // Starts from every enum entry and removes FULLCAR. It also removes CARPOOLING when remote
        // config turns carpooling off. toMutableSet keeps insertion order, so the remaining modes
        // stay in declaration order.
        fun getTransportModes(): Array<JourneyTransportMode> {
            return JourneyTransportMode.entries.toTypedArray().toMutableSet()
                .apply {
                    remove(JourneyTransportMode.FULLCAR)
                    if (!remoteConfigRepository.isCarpoolingEnabled()) {
                        remove(JourneyTransportMode.CARPOOLING)
                    }
                }
                .toTypedArray()
        }

        fun setIndex(index: Int) {
            _indexStateFlow.value = index
        }

        // Asks the use case on each call instead of caching, so the result is always its latest
        // model.
        fun currentPlannerModel(): JourneyPlannerModel? = routeCalculationUseCase.plannerModel()

        // Builds new JourneyViewModel objects on every call, one per journey, in list order.
        fun journeyViewModels(): List<JourneyViewModel> {
            return journeys.map {
                JourneyViewModel(
                    journey = it,
                )
            }
        }

        // Resets the index and the mode to TRANSPORTS before signalling back. The emit is launched
        // so this call returns without waiting for collectors.
        fun onBack() {
            _indexStateFlow.value = 0
            routeCalculationUseCase.setTransportMode(JourneyTransportMode.TRANSPORTS)

            viewModelScope.launch { _backEvents.emit(Unit) }
        }

        fun onClickTransportMode(mode: JourneyTransportMode) {
            // FULLCAR is matched only to keep the when exhaustive and is not tracked.
            when (mode) {
                JourneyTransportMode.VLS -> analyticsRepository.track("JourneyBike")
                JourneyTransportMode.CARPOOLING -> analyticsRepository.track("JourneyCarpool")
                JourneyTransportMode.PARKING -> analyticsRepository.track("JourneyParkRelay")
                JourneyTransportMode.TRANSPORTS -> analyticsRepository.track("JourneyTransport")
                JourneyTransportMode.FULLCAR -> Unit
            }
            _indexStateFlow.value = 0
            // With no planner model, nothing else happens and modeEvents never emits. Otherwise
            // each call starts a new collection in viewModelScope, and every value from
            // transportModeFlow re-sends the clicked mode. Collections started earlier are not
            // cancelled here.
            routeCalculationUseCase.plannerModel()?.let {
                routeCalculationUseCase.transportModeFlow(mode, it)
                    .onEach {
                        modeEvents.emit(mode)
                    }.launchIn(viewModelScope)
            }
        }

        fun onClose() {
            _indexStateFlow.value = 0
            // Stores the current time as the search date. The combined review and date collection
            // then runs until viewModelScope ends.
            preferencesRepository.saveSearchDate(Date())
            reviewRepository.observeReviews().combineWith(dateState).launchIn(viewModelScope)

            viewModelScope.launch { _closeEvents.emit(Unit) }
            routeCalculationUseCase.setTransportMode(JourneyTransportMode.TRANSPORTS)
        }

        // Both overloads read LocalContext, so they must run during composition. They call the
        // factory directly rather than a ViewModelProvider, so each call builds a new instance.
        companion object {
            @Composable
            fun create(state: MapViewModel.JourneysHeaderState.JourneyState): JourneyResultHeaderViewModel {
                val factory =
                    EntryPointAccessors.fromApplication(
                        LocalContext.current,
                        JourneyEntryPoint::class.java,
                    ).journeyResultHeaderFactory()
                return factory.create(state.journeys, state.selectedIndex)
            }

            @Composable
            fun create(
                journeys: List<JourneyModel>,
                selectedIndex: Int,
            ): JourneyResultHeaderViewModel {
                val factory =
                    EntryPointAccessors.fromApplication(
                        LocalContext.current,
                        JourneyEntryPoint::class.java,
                    ).journeyResultHeaderFactory()
                return factory.create(journeys, selectedIndex)
            }
        }

        // Dagger generates the implementation. Only journeys and selectedIndex come from the
        // caller, and every other constructor parameter is injected.
        @AssistedFactory
        interface Factory {
            fun create(
                journeys: List<JourneyModel>,
                selectedIndex: Int,
            ): JourneyResultHeaderViewModel
        }
    }
