/*
 * Holds the state of a journey search form and turns the form's input flows into a route search.
 * bind receives one flow per user action and first settles which JourneyPlannerModel to edit: the
 * one passed in, the stored last journey, or a new one. Each event then mutates that planner in
 * place, and edits that should refresh the form emit on onAccessibilityValueChangedValue, whose
 * collector pushes the planner's fields back out through the exposed flows. Calculate requests go
 * through the journey repository, and one shared response stream is split into results, which
 * close the screen, and errors, shown as toast models.
 */
package fr.selberex.android.fragment.journey

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyRepresent
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.model.PreferenceMode
import fr.selberex.android.model.RoadMode
import fr.selberex.android.model.RollingStockMode
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.common.model.NetworkError
import fr.selberex.common.model.SelberexLatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.journey.JourneyPlannerResponse
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.remoteConfig.RemoteConfigRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.extension.isTrue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * All mutable state lives in the private flows and vars below, and the public flows are read-only
 * views of them. Each call to bind starts another set of collectors in viewModelScope.
 */
@HiltViewModel
class JourneyViewModel @Inject constructor(
    private val journeyRepository: JourneyRepositoryInterface,
    private val localisationRepository: LocalisationRepositoryInterface,
    private val favoriteRepository: FavoriteRepositoryInterface,
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val remoteConfigRepository: RemoteConfigRepositoryInterface,
) : ViewModel() {
    /**
     * Flipped before most emissions on onAccessibilityValueChangedValue, because a StateFlow
     * ignores a value equal to its current one and the refresh would otherwise be skipped.
     */
    private var formChange: Boolean = false
    private var lastDate: Date? = null
    /**
     * The planner being edited, null until bind's first coroutine assigns it; every handler
     * reaches it through ?. or an early return, so events arriving while it is null change
     * nothing.
     */
    var journeyPlanner: JourneyPlannerModel? = null
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a collector that subscribes late
     * still receives the latest close request.
     */
    private val onCloseValue = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val onDateChangedValue = MutableStateFlow<DateModel>(DateModel())

    // data
    private val rollingStocksValue = MutableStateFlow(RollingStockMode.values().toList())
    private val isAirportModeValue = MutableStateFlow(false)
    /**
     * Replay 1 keeps the latest result for a collector that subscribes after the search finished.
     */
    private val onDirectionResultValue = MutableSharedFlow<JourneyResult>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Despite its name, this is the form-refresh trigger, exposed as onFormChange; each value it
     * takes makes bind copy the planner's fields to the form flows.
     */
    private val onAccessibilityValueChangedValue = MutableStateFlow(false)

    // events
    private val onShowErrorValue = MutableSharedFlow<ToastFeedBackModel>()
    /**
     * Like the next four flows, it keeps only the latest value and replays it to new collectors,
     * so the form gets the current setting when it resubscribes.
     */
    private val accessibilityChangeValue = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val onAirportModeHasChangedValue = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val onDisruptionValueValue = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val onPreferenceModeHasChangedValue = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val onRepresentHasChangedValue = MutableSharedFlow<Int>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Without replay or buffer, an emission waits for current subscribers and is lost when nobody
     * is collecting.
     */
    private val onFavoriteClickValue = MutableSharedFlow<JourneyPlannerModel>()
    /**
     * Same unbuffered behaviour as the flow above: loader updates emitted while nothing collects
     * are dropped.
     */
    private val showLoaderVisibilityVisibilityValue = MutableSharedFlow<Boolean>()
    private val isLocationAvailableValue = MutableStateFlow(false)

    val close: SharedFlow<Unit> = onCloseValue.asSharedFlow()
    val dateChanged: StateFlow<DateModel> = onDateChangedValue.asStateFlow()
    val selectedMode: StateFlow<List<RollingStockMode>> = rollingStocksValue.asStateFlow()
    val onDirectionResult: SharedFlow<JourneyResult> = onDirectionResultValue.asSharedFlow()
    /**
     * Also feeds isFormValid, which re-checks the places on every refresh value.
     */
    val onFormChange: SharedFlow<Boolean> = onAccessibilityValueChangedValue.asSharedFlow()
    val showAlertDialog: SharedFlow<ToastFeedBackModel> = onShowErrorValue.asSharedFlow()
    val accessibilityChange: SharedFlow<Boolean> = accessibilityChangeValue.asSharedFlow()
    val disruptionChange: SharedFlow<Boolean> = onDisruptionValueValue.asSharedFlow()
    val preferenceModeChange: SharedFlow<Int> = onPreferenceModeHasChangedValue.asSharedFlow()
    val journeyRepresentChange: SharedFlow<Int> = onRepresentHasChangedValue.asSharedFlow()
    val onShowLoader: SharedFlow<Boolean> = showLoaderVisibilityVisibilityValue.asSharedFlow()
    val onFavoriteClick: SharedFlow<JourneyPlannerModel> = onFavoriteClickValue.asSharedFlow()
    val isAirportMode: StateFlow<Boolean> = isAirportModeValue.asStateFlow()
    val sharedPositionAvailable: StateFlow<Boolean> = isLocationAvailableValue.asStateFlow()
    /**
     * Publishes whether the current planner is a favorite, as computed through favoriteRepository
     * in bind, and also false whenever a place is cleared.
     */
    val sharedIsFavorite: SharedFlow<Boolean> = onAirportModeHasChangedValue.asSharedFlow()
    /**
     * Read once when the ViewModel is built; remoteConfig and isRemoteFlagEnabled return this same
     * value.
     */
    private val remoteConfigValue = remoteConfigRepository.isAnalyticsEnabled
    val remoteConfig
        get() = remoteConfigValue

    /**
     * Value used for the departure search: the enum name for the user's position, null for a
     * private place, otherwise the label; null also when there is no planner or departure.
     */
    val searchFrom: String?
        get() = when {
            this.journeyPlanner?.departurePlace?.category == PlaceCategory.UserPosition -> {
                PlaceCategory.UserPosition.name
            }
            this.journeyPlanner?.departurePlace?.isPrivate().isTrue() -> {
                null
            }
            else -> {
                this.journeyPlanner?.departurePlace?.label
            }
        }

    /**
     * Same choice for the arrival, for example a labelled stop gives its label and a private
     * address gives null.
     */
    val searchTo: String?
        get() = when {
            this.journeyPlanner?.arrivalPlace?.category == PlaceCategory.UserPosition -> {
                PlaceCategory.UserPosition.name
            }
            this.journeyPlanner?.arrivalPlace?.isPrivate().isTrue() -> {
                null
            }
            else -> {
                this.journeyPlanner?.arrivalPlace?.label
            }
        }

    /**
     * True only when the airport flag is set and Bus is among the selected modes; a missing
     * planner or list gives false.
     */
    val airportSelected: Boolean
        get() = this.journeyPlanner?.airportSelected == true &&
            this.journeyPlanner?.rollingStockList?.contains(RollingStockMode.Bus) == true

    /**
     * Read from the remote configuration on each access.
     */
    val isRequestLocation: Boolean
        get() = this.remoteConfigRepository.isUpdateRequired

    /**
     * One second before construction time, so the picker still accepts the current moment.
     */
    val minDatePickerValue = System.currentTimeMillis() - 1000

    /**
     * Twelve calendar days after construction time, computed once.
     */
    val maxDatePickerValue = GregorianCalendar().apply { add(Calendar.DATE, 12) }.timeInMillis

    /**
     * Evaluated once while the ViewModel is built, right after lastDate is initialised to null;
     * bind uses it as the date of a newly created planner.
     */
    val dateToDisplay: DateModel = DateModel(lastDate ?: Calendar.getInstance().time)

    /** The Teleo (cable car) mode is offered when the position service is on. */
    fun isPositionEnabled() = localisationRepository.isGpsEnabled()

    /** The disruption option follows the remote configuration. */
    fun isRemoteFlagEnabled() = remoteConfig

    /** A journey can be asked (or saved) once both its departure and its arrival are set. */
    fun isFormValid(): Flow<Boolean> =
        onFormChange.map { journeyPlanner?.departurePlace != null && journeyPlanner?.arrivalPlace != null }

    /**
     * Wires every input flow to the planner and to the output flows. Each collector runs in
     * viewModelScope until the ViewModel is cleared, and handlers read journeyPlanner when their
     * event arrives, so they act on whichever planner the first coroutine has set by then.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    @SuppressLint("MissingPermission")
    fun bind(
        journeyPlanner: JourneyPlannerModel?,
        dateSelected: Flow<DateModel>,
        accessibilityChanged: Flow<Boolean>,
        modesSelected: Flow<List<RollingStockMode>>,
        onBack: Flow<Unit>,
        onCalculate: Flow<Unit>,
        onDestinationSelected: Flow<Place>,
        onDepartureSelected: Flow<Place>,
        onPreferenceSelected: Flow<Int>,
        onLocationPermuted: Flow<Unit>,
        onAirportSelected: Flow<Boolean>,
        onFavoriteClick: Flow<Unit>,
        onRepresentSelected: Flow<Int>,
        onDepartureCrossClick: Flow<Unit>,
        onArrivalCrossClick: Flow<Unit>,
        disruptionChange: Flow<Boolean>,
    ) {
        // Chooses the planner before signalling the first refresh.
        viewModelScope.launch {
            // A planner passed in while none is held keeps its own places and date but takes the
            // airport, representation, preference, road mode and modes of the stored last journey.
            if (this@JourneyViewModel.journeyPlanner == null && journeyPlanner != null) {
                val lastJourney = this@JourneyViewModel.journeyRepository.lastJourneyPlanner
                if (lastJourney != null) {
                    journeyPlanner.airportSelected = lastJourney.airportSelected
                    journeyPlanner.journeyRepresent = lastJourney.journeyRepresent
                    journeyPlanner.preference = lastJourney.preference
                    journeyPlanner.roadMode = lastJourney.roadMode
                    journeyPlanner.rollingStockList = lastJourney.rollingStockList
                }
                // A departure date already in the past is moved to now, for example yesterday's
                // 08:00 becomes the current time.
                if (journeyPlanner.departureDate.before(Date())) {
                    journeyPlanner.departureDate = Date()
                }
                this@JourneyViewModel.journeyPlanner = journeyPlanner
            } else {
                // Otherwise an existing planner wins (an argument passed in is then ignored);
                // without one the stored last journey is used, and failing that a new
                // departure-based planner dated dateToDisplay.
                this@JourneyViewModel.journeyPlanner = if (this@JourneyViewModel.journeyPlanner == null && this@JourneyViewModel.journeyRepository.lastJourneyPlanner != null) {
                    this@JourneyViewModel.journeyRepository.lastJourneyPlanner
                } else if (this@JourneyViewModel.journeyPlanner == null) {
                    JourneyPlannerModel(journeyRepresent = JourneyRepresent.DEPARTURE, departureDate = dateToDisplay.date)
                } else {
                    this@JourneyViewModel.journeyPlanner
                }
            }
            // A StateFlow hands its current value to new collectors, so the refresh collector
            // registered further down still sees this emission.
            onAccessibilityValueChangedValue.emit(this@JourneyViewModel.formChange)
        }

        // Selecting the airport adds TAD, Shuttle, Lineo and Bus when Bus is missing, for example
        // Tram becomes Tram, TAD, Shuttle, Lineo, Bus; deselecting leaves the modes unchanged.
        onAirportSelected
            .onEach { isSelected ->
                this@JourneyViewModel.journeyPlanner?.airportSelected = isSelected
                if (isSelected) {
                    if (this@JourneyViewModel.journeyPlanner?.rollingStockList?.contains(RollingStockMode.Bus) != true) {
                        var rollingStocks = this@JourneyViewModel.journeyPlanner?.rollingStockList?.toMutableList()
                        rollingStocks?.apply {
                            add(RollingStockMode.TAD)
                            add(RollingStockMode.Shuttle)
                            add(RollingStockMode.Lineo)
                            add(RollingStockMode.Bus)
                        }
                        // With no planner the list is null and the assignment on the null planner
                        // does nothing.
                        this@JourneyViewModel.journeyPlanner?.rollingStockList = rollingStocks?.toList() ?: listOf()
                    }
                }
                formChange = !formChange
                onAccessibilityValueChangedValue.emit(formChange)
            }
            .launchIn(viewModelScope)

        // The index selects from PreferenceMode.values(); an index outside that range throws.
        onPreferenceSelected
            .onEach { i ->
                val planner = this@JourneyViewModel.journeyPlanner ?: return@onEach
                planner.preference = PreferenceMode.values()[i]
                // firstOrNull takes one value from the favorite check, and an empty flow counts as
                // not favorite.
                val isFavorite = this@JourneyViewModel.favoriteRepository.isJourneyPlannerFavorite(planner).firstOrNull() ?: false
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(isFavorite)
            }
            .launchIn(viewModelScope)

        // Sets the representation from its enum index without emitting a form refresh.
        onRepresentSelected
            .onEach { i ->
                this@JourneyViewModel.journeyPlanner?.journeyRepresent = JourneyRepresent.values()[i]
            }
            .launchIn(viewModelScope)

        // Clearing the departure also turns airport mode and the favorite state off.
        onDepartureCrossClick
            .onEach {
                this@JourneyViewModel.journeyPlanner?.departurePlace = null
                formChange = !formChange
                onAccessibilityValueChangedValue.emit(formChange)
                this@JourneyViewModel.isAirportModeValue.emit(false)
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(false)
            }
            .launchIn(viewModelScope)

        // Same as the departure cross for the arrival place.
        onArrivalCrossClick
            .onEach {
                this@JourneyViewModel.journeyPlanner?.arrivalPlace = null
                formChange = !formChange
                onAccessibilityValueChangedValue.emit(formChange)
                this@JourneyViewModel.isAirportModeValue.emit(false)
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(false)
            }
            .launchIn(viewModelScope)

        // Each known position is ignored while no planner is held; otherwise it fills the
        // departure only when none is set, so a chosen departure is never replaced.
        localisationRepository
            .lastKnewPosition
            // a failed position lookup is ignored
            .catch { BindErrorHandler().create(this, it) }
            .filterNotNull()
            .filter { this@JourneyViewModel.journeyPlanner != null }
            .onEach { it ->
                if (this@JourneyViewModel.journeyPlanner?.departurePlace == null) {
                    // The label comes from resources and the UserPosition category makes
                    // searchFrom send the category name instead of the label.
                    this@JourneyViewModel.journeyPlanner?.departurePlace =
                        Place(this@JourneyViewModel.resourcesRepository.getString(R.string.my_position), SelberexLatLng(it.latitude, it.longitude), category = PlaceCategory.UserPosition)
                }
                // Marks the position as available on every position received, even when the
                // departure was already set.
                this@JourneyViewModel.isLocationAvailableValue.emit(true)
            }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            // Each place selected after bind is stored here; the favorite check further down runs
            // for each selection as well.
            onDepartureSelected.onEach { departurePlace ->
                this@JourneyViewModel.journeyPlanner?.departurePlace = departurePlace
                // Emits formChange as it is, without flipping it.
                this@JourneyViewModel.onAccessibilityValueChangedValue.emit(formChange)
            }.launchIn(this)
        }

        viewModelScope.launch {
            // Stores each arrival chosen, mirroring the departure collector above.
            onDestinationSelected.onEach { arrivalPlace ->
                this@JourneyViewModel.journeyPlanner?.arrivalPlace = arrivalPlace
                onAccessibilityValueChangedValue.emit(formChange)
            }.launchIn(this)
        }

        onDepartureSelected
            .onEach {
                // The planner is captured before the wait, but it is the same object the other
                // collector mutates, so the check after the wait reads the updated place.
                val planner = this@JourneyViewModel.journeyPlanner ?: return@onEach
                // The wait gives the collector that stores the selected place a chance to
                // run first, so the favorite check sees the new place; on a first selection the
                // check would otherwise use the planner without it.
                delay(100)
                val isFavorite = this@JourneyViewModel.favoriteRepository.isJourneyPlannerFavorite(planner).firstOrNull() ?: false
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(isFavorite)
            }
            .launchIn(viewModelScope)

        // Favorite check for a new arrival, with the same wait and capture as the departure check.
        onDestinationSelected
            .onEach {
                val planner = this@JourneyViewModel.journeyPlanner ?: return@onEach
                delay(100)
                val isFavorite = this@JourneyViewModel.favoriteRepository.isJourneyPlannerFavorite(planner).firstOrNull() ?: false
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(isFavorite)
            }
            .launchIn(viewModelScope)

        // each form change pushes the planner values back to the form fields
        onAccessibilityValueChangedValue
            .mapNotNull { this@JourneyViewModel.journeyPlanner }
            .onEach { planner ->
                accessibilityChangeValue.emit(planner.roadMode == RoadMode.Wheelchair)
                // The disruption toggle shows as on exactly when data_freshness is set.
                onDisruptionValueValue.emit(planner.data_freshness != null)
                rollingStocksValue.emit(planner.rollingStockList)
                onDateChangedValue.emit(DateModel(planner.departureDate))
                // Preference and representation are sent as positions in values(), the same
                // indices the handlers above turn back into enum values.
                onPreferenceModeHasChangedValue.emit(PreferenceMode.values().indexOf(planner.preference))
                onRepresentHasChangedValue.emit(JourneyRepresent.values().indexOf(planner.journeyRepresent))
            }
            .launchIn(viewModelScope)

        // Back only asks the screen to close; the planner is left as it is.
        onBack
            .onEach {
                this@JourneyViewModel.onCloseValue.emit(Unit)
            }
            .launchIn(viewModelScope)

        // A picked date is stored in lastDate, in the planner if one exists, and sent back to the
        // form.
        dateSelected
            .onEach { dateModel ->
                this@JourneyViewModel.lastDate = dateModel.date
                this@JourneyViewModel.journeyPlanner?.departureDate = dateModel.date
                this@JourneyViewModel.onDateChangedValue.emit(dateModel)
                this@JourneyViewModel.onDateChangedValue.emit(dateModel)
            }
            .launchIn(viewModelScope)

        // any change of modes, accessibility or disruption refreshes the planner state
        // Bus brings in its on-demand, shuttle and Lineo services; turning accessibility off walks.
        val modesFlow = JourneyViewModelBindMapRollingStock(modesSelected, this)
        // Merges mode, accessibility and disruption edits with the planner read when this line
        // runs; that read can be null and is dropped by filterNotNull.
        flowOf(
            modesFlow,
            JourneyViewModelBindSetRoadMode(JourneyViewModelBindMapRoadMode(accessibilityChanged), this),
            JourneyViewModelBindMapNotNullPlanner(disruptionChange, this),
            flowOf(this@JourneyViewModel.journeyPlanner),
        )
            .flattenMerge()
            .filterNotNull()
            .onEach { planner ->
                onAccessibilityValueChangedValue.emit(formChange)
                // Each merged value refreshes the modes, airport flag and favorite state from the
                // planner it carries.
                rollingStocksValue.emit(planner.rollingStockList)
                isAirportModeValue.emit(planner.airportSelected)
                val isFavorite = this@JourneyViewModel.favoriteRepository.isJourneyPlannerFavorite(planner).firstOrNull() ?: false
                this@JourneyViewModel.onAirportModeHasChangedValue.emit(isFavorite)
            }
            .launchIn(viewModelScope)

        // shared so that results and errors observe the same search
        val journeyResponses = BindJourneyFlow(onCalculate, this)
            .flatMapLatest { planner -> this@JourneyViewModel.journeyRepository.planJourney(planner) }
            .onEach { response ->
                this@JourneyViewModel.journeyRepository.lastJourneyPlanner = this@JourneyViewModel.journeyPlanner
                // Every response also stores the current planner as the last journey; the loader
                // shows only while the response is Loading. flatMapLatest cancels a running search
                // when calculate is pressed again, and shareIn runs one search for both the result
                // and error collectors, stopping once neither collects.
                this@JourneyViewModel.showLoaderVisibilityVisibilityValue.emit(response is JourneyPlannerResponse.Loading)
            }
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

        // A result with no journeys, or none at all, shows the no-result error and keeps the
        // screen open; otherwise the planner is attached, the result published and the screen
        // closed.
        BindResultFlow(journeyResponses)
            .onEach { journeyResult ->
                if (journeyResult.routePlannerResult?.journeys.isNullOrEmpty()) {
                    showError(NetworkError.Unknown)
                    return@onEach
                }
                journeyResult.planner = this@JourneyViewModel.journeyPlanner
                this@JourneyViewModel.onDirectionResultValue.emit(journeyResult)
                this@JourneyViewModel.onCloseValue.emit(Unit)
            }
            .catch { showError(NetworkError.Unknown) }
            .launchIn(viewModelScope)

        // Each error response shows its own exception; a failure of the stream itself shows an
        // unknown error.
        BindErrorFlow(journeyResponses)
            .onEach { error -> showError(error.exception) }
            .catch { showError(NetworkError.Unknown) }
            .launchIn(viewModelScope)

        // Swaps the places, so A to B becomes B to A, with the previous departure held first
        // because it is overwritten before the arrival is set.
        onLocationPermuted
            .onEach {
                val previousDeparturePlace = this@JourneyViewModel.journeyPlanner?.departurePlace
                this@JourneyViewModel.journeyPlanner?.let { event ->
                    formChange = !formChange
                    event.departurePlace = event.arrivalPlace
                    event.arrivalPlace = previousDeparturePlace
                    onAccessibilityValueChangedValue.emit(formChange)
                }
            }
            .launchIn(viewModelScope)

        // Forwards the planner to the favorite flow, which has no buffer, so a click is lost while
        // nothing collects it.
        onFavoriteClick
            .onEach {
                this@JourneyViewModel.journeyPlanner?.let {
                    this@JourneyViewModel.onFavoriteClickValue.emit(it)
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Wraps the error with journey_no_result as the fallback message; onShowErrorValue has no
     * replay, so errors emitted while nothing collects are lost.
     */
    private suspend fun showError(networkError: NetworkError) {
        this@JourneyViewModel.onShowErrorValue.emit(
            ToastFeedBackModel(
                networkError = networkError,
                defaultMessage = R.string.journey_no_result,
            ),
        )
    }
}
