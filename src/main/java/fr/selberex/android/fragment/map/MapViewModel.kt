package fr.selberex.android.fragment.map

import android.graphics.Color
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolylineOptions
import contract.CitizRepositoryInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import fr.selberex.android.R
import fr.selberex.android.datasource.room.BasicFavorite
import fr.selberex.android.fragment.app_bar.AppBarState
import fr.selberex.android.fragment.app_bar.AppBarViewModelInterface
import fr.selberex.android.fragment.app_bar.LineAdapter
import fr.selberex.android.fragment.app_bar.MarkerType
import fr.selberex.android.fragment.favorite.FavoriteTypeItem
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.CitizStation
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Line
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.StopPoint
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.POIType
import fr.selberex.android.model.Place
import fr.selberex.android.model.SelberexCameraUpdateBounds
import fr.selberex.android.model.SelberexCameraUpdateInterface
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import fr.selberex.android.repository.account.AccountRepositoryInterface
import fr.selberex.android.repository.address_repository.AddressRepositoryInterface
import fr.selberex.android.repository.alert.AlertRepositoryInterface
import fr.selberex.android.repository.codechallenge.KeyCloackRepositoryInterface
import fr.selberex.android.repository.entrance.EntranceRepositoryInterface
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.journey.JourneyRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import fr.selberex.android.repository.splashscreen.SplashRepositoryInterface
import fr.selberex.android.repository.stop_point.StopPointRepositoryInterface
import fr.selberex.android.usecase.KeyboardUseCaseInterface
import fr.selberex.android.repository.authorisation_access.AuthorisationAccessRepositoryInterface
import fr.selberex.android.repository.bike.BikeResponse
import fr.selberex.android.repository.bike.BikeStationRepositoryInterface
import fr.selberex.android.repository.communication.CommunicationRepositoryInterface
import fr.selberex.android.repository.elevatorWarnings.ElevatorWarningRepositoryInterface
import fr.selberex.android.repository.favorite.FavoriteRepositoryInterface
import fr.selberex.android.repository.geometry.GeometryRepositoryInterface
import fr.selberex.android.repository.infoTraffic.InfoTrafficRepositoryInterface
import fr.selberex.android.repository.line.LineRepositoryInterface
import fr.selberex.android.repository.localisation.LocalisationRepositoryInterface
import fr.selberex.android.repository.mapmarker.MapMarkerRepositoryInterface
import fr.selberex.android.repository.message.MessagesRepositoryInterface
import fr.selberex.android.repository.parking.ParkingRepositoryInterface
import fr.selberex.android.repository.parking.ParkingResponse
import fr.selberex.android.repository.poi.POIRepositoryInterface
import fr.selberex.android.repository.preferences.PreferencesRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import fr.selberex.android.repository.stop_area.StopAreaRepositoryInterface
import fr.selberex.android.repository.system.SystemRepositoryInterface
import fr.selberex.android.rest.Parking
import fr.selberex.android.utils.Constants
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.take

@HiltViewModel
class MapViewModel @Inject constructor(
    val localisationRepository: LocalisationRepositoryInterface,
    val mapMarkerRepository: MapMarkerRepositoryInterface,
    val authorisationAccessRepository: AuthorisationAccessRepositoryInterface,
    val elevatorWarningRepository: ElevatorWarningRepositoryInterface,
    val messagesRepository: MessagesRepositoryInterface,
    val stopAreaRepository: StopAreaRepositoryInterface,
    val lineRepository: LineRepositoryInterface,
    val poiRepository: POIRepositoryInterface,
    val addressRepository: AddressRepositoryInterface,
    val stopPointRepository: StopPointRepositoryInterface,
    val entranceRepository: EntranceRepositoryInterface,
    val parkingRepository: ParkingRepositoryInterface,
    val journeyRepository: JourneyRepositoryInterface,
    val favoriteRepository: FavoriteRepositoryInterface,
    val geometryRepository: GeometryRepositoryInterface,
    val bikeRepository: BikeStationRepositoryInterface,
    val preferencesRepository: PreferencesRepositoryInterface,
    val keyCloackRepository: KeyCloackRepositoryInterface,
    val productLocalizationRepository: ProductLocalizationRepositoryInterface,
    val communicationRepository: CommunicationRepositoryInterface,
    val hceRepository: HceRepositoryInterface,
    val splashRepository: SplashRepositoryInterface,
    val alertRepository: AlertRepositoryInterface,
    val resourcesRepository: ResourcesRepositoryInterface,
    val accountRepository: AccountRepositoryInterface,
    val infoTrafficRepository: InfoTrafficRepositoryInterface,
    val systemRepository: SystemRepositoryInterface,
    val keyboardUseCase: KeyboardUseCaseInterface,
    val citizRepository: CitizRepositoryInterface,
) : ViewModel(), AppBarViewModelInterface {

    companion object {
        // Place du Capitole, where the map opens when no position is known
        val CAPITOL_POSITION = LatLng(43.604468, 1.443378)

        var lastCameraUpdate: SelberexCameraUpdateInterface? = null
    }

    val mapState = MutableStateFlow(MapState.HOME)
    val zoomLevelState = MutableStateFlow(R.drawable.home_compass)
    val sharedMapBackground = MutableStateFlow(1)

    var isPoiVisible = true
    var isJourneyMode = false
    var isMarkersVisible = true
    var selectedMarker: MarkerModel? = null
    var departureMarker: MarkerModel? = null
    var selectedPlace: Place? = null
    var journeyResult: JourneyResult? = null
    var selectedLine: Line? = null
    var nearbyMarkers: List<MarkerModel> = emptyList()
    val visibleMarkers = mutableListOf<MarkerModel>()
    var screenInfo: SelberexCameraUpdateBounds.ScreenInfo? = null
    // The journeys planned from a header's "go there" (journeyResult2) and the result last shown
    var journeyResult2: JourneyResult? = null
    var pendingJourneyResult: JourneyResult? = null
    // The stop area, stop point or entrance whose header is shown (its departures button)
    var selectedStop: Any? = null
    // Index of the line's route (direction) shown, among its geometries
    private var lineDirection = 0

    val markersFlow = MutableSharedFlow<List<MarkerModel>>(replay = 1)
    val linePolylines = MutableSharedFlow<List<PolylineOptions>>(replay = 1)
    val selectedMarkerFlow = MutableSharedFlow<MarkerModel>()
    val cameraUpdateFlow = MutableSharedFlow<SelberexCameraUpdateInterface>(replay = 1)
    val sharedClearMarkers = MutableSharedFlow<Unit>()
    val sharedHeaderVisible = MutableSharedFlow<Boolean>(replay = 1)
    // The tickets button's icon (the renewal one when the first ticket on the phone needs renewing)
    val sharedMenuTicketRes = MutableStateFlow<Int?>(null)
    val sharedJourneyResult = MutableStateFlow<JourneyResult?>(null)
    val screenInfoFlow = MutableSharedFlow<SelberexCameraUpdateBounds.ScreenInfo>(replay = 1)
    // The journey form to open: with the marker as its arrival (no position, or one outside the network), or complete
    val journeyPlannerInputFlow = MutableSharedFlow<JourneyPlannerModel>()
    val routeRequestFlow = MutableSharedFlow<JourneyPlannerModel>()
    // Kept until the map collects it, so the signal is not lost while the screen is stopped
    private val openPreHome = Channel<Unit>(Channel.CONFLATED)

    // The app bar (header) state of the selected marker
    override val stateFlow = MutableSharedFlow<AppBarState>(replay = 1)
    val sharedMarkerToDisplay: Flow<List<MarkerModel>> = markersFlow
    val sharedChangeMarkersIcon: Flow<MarkerModel> = selectedMarkerFlow
    val sharedBottomVisibility: Flow<Boolean> = MapViewModelBottomVisibleMap(mapState)
    val sharedPositionButtonResource: Flow<Int> = zoomLevelState
    val sharedOpenPreHome: Flow<Unit> = openPreHome.receiveAsFlow()

    /** One signal when the map opens before the tutorial has been seen (first launch). */
    val sharedOpenTutorial: Flow<Unit> = flow { if (preferencesRepository.firstLaunch) emit(Unit) }

    suspend fun bind(cameraInfo: Flow<CameraInfo>, markerClicks: Flow<MarkerModel>, positionClicks: Flow<Unit>, backgroundClicks: Flow<Unit>,
                     closeClicks: Flow<Unit>, fabJourneyClicks: Flow<Unit>, switchLineClicks: Flow<Unit>, alertClicks: Flow<Line>) = coroutineScope {
        // Journeys found by the planner: their summaries in the header, once the map is ready (its size known, for the
        // journey's camera). Launched, as the place below, so that the camera's first moves already reach the markers' flow
        BindJourneyResultOnScreenInfoFlow(screenInfoFlow, this@MapViewModel).onEach { showJourneyResult(it) }.launchIn(this)
        // A place chosen in the search (or a park and ride from its list): the camera goes to it, and a stop area, a park and
        // ride or an address shows its header
        selectedPlace?.let { place -> launch {
            // Also where a map made ready later opens
            lastCameraUpdate = SelberexCameraUpdateLatLng(_latLng = LatLng(place.latitude, place.longitude), zoom = Constants.defaultZoomLevel)
            cameraUpdateFlow.emit(lastCameraUpdate!!)
            // Its marker is the selected one, as a tapped marker is ("go there" reads it)
            selectedMarker = mapMarkerRepository.findMarker(place.id, true)
                ?: mapMarkerRepository.findMarker(place.id, false)?.also { marker -> markersFlow.emit(listOf(marker)) }
            // Unless the header was closed (or another place chosen) during the lookups
            openHeader((stopAreaState(place.id) ?: selectedMarker?.let { poiState(it) })?.takeIf { selectedPlace == place })
        } }
        PlaceToAddressSuccessFlow(AddressPlaceFilterFlow(flowOf(selectedPlace).filterNotNull()))
            .onEach { openHeader(AppBarState(address = it.address, mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)) }
            .launchIn(this)
        // Park and ride from its list: all its markers, the camera on them
        ScreenInfoParkingFilter(screenInfoFlow, this@MapViewModel)
            .flatMapLatest { flow<Any?> { mapViewModelParkAndRideMarkersFlatMapLatest(it, this@MapViewModel) } }
            .map { @Suppress("UNCHECKED_CAST") (it as List<MarkerModel>) }
            .filter { it.isNotEmpty() }
            .onEach { parkings ->
                visibleMarkers.clear()
                visibleMarkers.addAll(parkings)
                markersFlow.emit(parkings)
                cameraUpdateFlow.emit(SelberexCameraUpdateBounds(LatLngBounds.builder().apply { parkings.forEach { include(it.latLng) } }.build(), screenInfo))
            }
            .launchIn(this)

        cameraInfo
            .distinctUntilChanged()
            .onEach { CameraInfoUpdater()(it) }
            .flatMapLatest { mapMarkerRepository.getClusteredMarkers(it.area, it.zoom) }
            .onEach {
                nearbyMarkers = it
                visibleMarkers.clear()
                visibleMarkers.addAll(it)
                if (isMarkersVisible && mapState.value == MapState.HOME) {
                    sharedClearMarkers.emit(Unit)
                    markersFlow.emit(it)
                }
            }
            .launchIn(this)

        markerClicks
            .onEach {
                clearAllMarkers()
                selectedStop = null
                selectedMarker = it
                highlightMarkers(listOf(it))
                openHeader(stopAreaState(it) ?: stopPointState(it) ?: entranceState(it) ?: poiState(it))
            }
            .launchIn(this)

        // The header's close and back buttons: a line's route, "go there" journeys, or the header closes
        LineMapFilter(closeClicks, this@MapViewModel).onEach { closeLine() }.launchIn(this)
        MapViewModelGoThereJourneyFilter(closeClicks, this@MapViewModel).onEach { closeJourney() }.launchIn(this)
        MapViewModelNoJourneyNorLineFilter(closeClicks, this@MapViewModel).onEach { closeHeader() }.launchIn(this)

        // "Go there": from my position to the marker, planned at once; without a position, the journey form
        // The marker's title is its id: the journey's place takes the name its header shows
        fabJourneyClicks.mapNotNull { selectedMarker?.let { it.copy(title = stateFlow.replayCache.lastOrNull()?.barTitle as? String ?: it.title) } }
            .flatMapLatest { marker ->
                // Without the location permission the position cannot be read: the form, as without a position
                BindLastPlannerSettingsMap(JourneyFlow(flowOf(marker), this@MapViewModel), this@MapViewModel)
                    .catch { routeRequestFlow.emit(JourneyPlannerModel(marker)) }
            }
            .filterNotNull()
            .flatMapLatest { planner -> MapViewModelRoutePlannerMapNotNull(journeyRepository.planJourney(planner)).map { it.apply { this.planner = planner } } }
            .filter { !it.routePlannerResult?.journeys.isNullOrEmpty() }
            .onEach {
                journeyResult2 = it
                showJourneyResult(it)
            }
            .launchIn(this)

        // A line's swap button: its other route; its bell: the line's alert on or off
        BindSelectedLineFlow(switchLineClicks, this@MapViewModel).onEach {
            lineDirection++
            showLine(it)
        }.launchIn(this)
        alertClicks.onEach { line ->
            alertRepository.observeLineAlerts(line.id).first()
            showLine(line)
        }.launchIn(this)

        // My position: its button, and the map's first opening with nothing to show (no place, journey or line, no
        // camera kept), once the map is ready (its size known)
        BindPositionCameraUpdateFlow(
            LocationPermissionFilter(merge(positionClicks, CameraUpdateIdleFilter(screenInfoFlow.map { }, this@MapViewModel)), this@MapViewModel)
                .flatMapLatest { flow { BindLastKnownPositionFlatMapLatest(this@MapViewModel)(this, it) } }
                .map { it ?: CAPITOL_POSITION }
                .catch { CapitolPositionEmitter.emitTo(this) }
        )
            .onEach { cameraUpdateFlow.emit(it) }
            .launchIn(this)

        MapViewModelTicketIconMap(MapViewModelNeedRenewMap(MapViewModelTicketCellsMap(productLocalizationRepository.refresh()
            .flatMapLatest { flow { mapViewModelLoadedTariffsFlatMapLatest(it, this@MapViewModel) } }.map { it as LoadedTariffListReturnedData }, this@MapViewModel)))
            .onEach { sharedMenuTicketRes.value = it }
            .launchIn(this)

        MapViewModelBackgroundToggleMapFlow(backgroundClicks, this@MapViewModel)
            .onEach { sharedMapBackground.value = it ?: 1 }
            .launchIn(this)

        // Once the first markers are shown, the stored communication (if communications are on)
        // opens the pre-home screen, once (the information the system repository keeps as displayed).
        MapViewModelInformationDisplayedFilterNot(markersFlow
            .take(1)
            .filter { communicationRepository.isLoading() }
            .flatMapLatest { flow { BindLastCommunicationFlatMapLatest(this@MapViewModel)(this, it) } }, this@MapViewModel)
            .take(1)
            .onEach {
                systemRepository.hasDisplayedInformation = true
                openPreHome.send(Unit)
            }
            .launchIn(this)
    }

    /** Header of a stop area marker (its title is the stop area id): name and lines from the local data. */
    suspend fun stopAreaState(marker: MarkerModel): AppBarState? {
        if (marker.snippet != "stoparea") return null
        return stopAreaState(marker.title)
    }

    suspend fun stopAreaState(id: String?): AppBarState? {
        val stopArea = stopAreaRepository.stopAreaById(id).firstOrNull() ?: return null
        selectedStop = stopArea
        val lines = lineRepository.getLinesForStopArea(stopArea).first()
            ?.filterNotNull()
            ?.map { LineAdapter.LineViewHolderModel(it, elevatorWarningRepository, messagesRepository) }
        return AppBarState(
            title = stopArea.name,
            lines = lines,
            isMarker = MarkerType.AREA,
            mapState = mapState.value,
            warningRepository = elevatorWarningRepository,
            messagesRepository = messagesRepository
        )
    }

    /** Header of a stop point marker (its title is the stop point id): name, accessibility and lines. */
    suspend fun stopPointState(marker: MarkerModel): AppBarState? {
        if (marker.snippet != "stoppoint") return null
        val stopPoint = stopPointRepository.stopPointById(marker.title ?: return null).firstOrNull() ?: return null
        selectedStop = stopPoint
        val lines = lineRepository.getLinesForStopPoint(stopPoint).first()
            ?.filterNotNull()
            ?.map { LineAdapter.LineViewHolderModel(it, elevatorWarningRepository, messagesRepository) }
        return AppBarState(title = stopPoint.name, lines = lines, isAccessible = stopPoint.handicappedCompliance == 1, isMarker = MarkerType.POINT,
            mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)
    }

    /** Header of a metro entrance marker (its title is the entrance id): its station's name, lines and the stairs, lifts and escalators. */
    suspend fun entranceState(marker: MarkerModel): AppBarState? {
        if (marker.snippet != "entrance") return null
        val entrance = runCatching { EntranceFlow(flowOf(marker.title!!), this).firstOrNull() }.getOrNull() ?: return null
        selectedStop = entrance
        val lines = lineRepository.getLinesForEntrance(entrance).first()
            ?.filterNotNull()
            ?.map { LineAdapter.LineViewHolderModel(it, elevatorWarningRepository, messagesRepository) }
        return AppBarState(title = stopAreaRepository.stopAreaById(entrance.idStopArea).firstOrNull()?.name, lines = lines,
            hasStaircase = entrance.stairs > 0, hasElevator = entrance.elevators > 0, hasEscalator = entrance.escalators > 0,
            isMarker = MarkerType.ENTRANCE, mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)
    }

    private suspend fun openHeader(state: AppBarState?) {
        state ?: return
        stateFlow.emit(state)
        sharedHeaderVisible.emit(true)
    }

    /** Journeys found: their summaries in the header, and the map's journey mode (the fragment draws them). */
    suspend fun showJourneyResult(result: JourneyResult) {
        journeyResult = result
        mapState.value = MapState.JOURNEY
        clearAllMarkers()
        sharedClearMarkers.emit(Unit)
        val planner = result.planner
        openHeader(AppBarState(from = planner?.departurePlace?.label, to = planner?.arrivalPlace?.label, journeyDate = planner?.departureDate,
            journeys = result.routePlannerResult?.journeys?.map { it.journey }, mapState = mapState.value,
            warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository))
        sharedJourneyResult.value = result
    }

    private suspend fun closeHeader() {
        clearAllMarkers()
        selectedStop = null
        selectedPlace = null
        if (journeyResult != null) closeJourney()
        mapState.value = MapState.HOME
        sharedHeaderVisible.emit(false)
        sharedClearMarkers.emit(Unit)
        markersFlow.emit(nearbyMarkers)
    }

    private suspend fun closeJourney() {
        journeyResult2 = null
        journeyResult = null
        isJourneyMode = false
        sharedJourneyResult.value = null
        linePolylines.emit(emptyList())
        closeHeader()
    }

    private suspend fun closeLine() {
        selectedLine = null
        lineDirection = 0
        linePolylines.emit(emptyList())
        closeHeader()
    }

    /** Header of a park and ride, bike or car-sharing station marker (its title is the POI id): places, bikes or cars left, and the favourite. */
    suspend fun poiState(marker: MarkerModel): AppBarState? {
        val poi = poiRepository.getPOIById(marker.title).firstOrNull() ?: return null
        return when (marker.snippet) {
            "parking" -> (parkingRepository.getParkingForPoi(poi).firstOrNull { it !is ParkingResponse.Loading } as? ParkingResponse.Success)
                ?.parkingList?.firstOrNull()?.let { parkingState(it) }
            "bike" -> (bikeRepository.getAllStations().firstOrNull { it !is BikeResponse.Loading } as? BikeResponse.Success)
                ?.stations?.firstOrNull { it.id.toString() == poi.description }?.let { bikeState(it) }
            else -> if (poi.type != POIType.citiz) null
                else citizRepository.getStation(poi.description?.toIntOrNull()).firstOrNull()?.let { citizState(it) }
        }
    }

    private suspend fun parkingState(parking: Parking) = AppBarState(parking = parking, parkingFavorite = favoriteRepository.isFavorite(parking.id).first(),
        isMarker = MarkerType.POI, mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)

    private suspend fun bikeState(station: BikeStation) = AppBarState(bikeStation = station, bikeFavorite = favoriteRepository.isFavorite(station.id.toString()).first(),
        isMarker = MarkerType.POI, mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)

    private fun citizState(station: CitizStation) = AppBarState(title = station.name,
        subTitle = "%s : %d".format(resourcesRepository.getString(R.string.cars_available), station.cars.size),
        isMarker = MarkerType.POI, mapState = mapState.value, warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository)

    /** The header's favourite button: the park and ride or bike station is added to the favourites, or removed, and the header shows it. */
    suspend fun toggleFavorite(parking: Parking) {
        favoriteRepository.addBasicFavorite(BasicFavorite(parking.id, FavoriteTypeItem.FAVORITE_TYPE_PARKING.ordinal, parking.name)).first()
        stateFlow.emit(parkingState(parking))
    }

    suspend fun toggleFavorite(station: BikeStation) {
        favoriteRepository.addBasicFavorite(BasicFavorite(station.id.toString(), FavoriteTypeItem.FAVORITE_TYPE_BIKE.ordinal, station.name)).first()
        stateFlow.emit(bikeState(station))
    }

    /** A line chosen in the lines list: its route on the map and its header. */
    suspend fun showLine(line: Line) {
        if (line != selectedLine) lineDirection = 0
        selectedLine = line
        mapState.value = MapState.LINEMAP
        sharedClearMarkers.emit(Unit)
        markersFlow.emit(emptyList())
        // One route (direction) at a time when the line has several, the camera on it
        val routes = geometryRepository.getLineGeometries(line).first()
        val route = routes.filterNot { it.isDestinationEmpty }.takeIf { it.isNotEmpty() }?.let { listOf(it[lineDirection % it.size]) } ?: routes
        val polylines = route.flatMap { it.buildAllPolylines(Color.parseColor(line.lineColor)) }
        linePolylines.emit(polylines)
        polylines.flatMap { it.points }.takeIf { it.isNotEmpty() }?.let { points ->
            // Also where a map made ready later opens: the map drops the camera updates that come before it
            lastCameraUpdate = SelberexCameraUpdateBounds(LatLngBounds.builder().apply { points.forEach { include(it) } }.build(), screenInfo)
            cameraUpdateFlow.emit(lastCameraUpdate!!)
        }
        openHeader(AppBarState(line = line, destination = route.singleOrNull()?.let { stopAreaRepository.stopAreaById(it.destinationId).firstOrNull() },
            alertFavorite = alertRepository.getLineAlertStatus(line.id).first(), mapState = MapState.LINEMAP,
            warningRepository = elevatorWarningRepository, messagesRepository = messagesRepository))
    }

    /** A journey of the results: each ride drawn in its line's colour from its boarding to its alighting stop, the camera on them. */
    suspend fun showJourney(journey: JourneyX) {
        isJourneyMode = true
        val rides = journey.chunks.indices.mapNotNull { i ->
            val line = journey.chunks[i].service?.destinationStop?.line ?: return@mapNotNull null
            val from = journey.chunks.getOrNull(i - 1)?.stop?.latLng ?: return@mapNotNull null
            val to = journey.chunks.getOrNull(i + 1)?.stop?.latLng ?: return@mapNotNull null
            PolylineOptions().add(from.toLatLng()).add(to.toLatLng()).color(Color.parseColor(line.bgXmlColor))
        }
        linePolylines.emit(rides)
        val bounds = LatLngBounds.builder().apply { rides.flatMap { it.points }.forEach { include(it) } }
        if (rides.isNotEmpty()) cameraUpdateFlow.emit(SelberexCameraUpdateBounds(bounds.build(), screenInfo))
    }

    suspend fun highlightMarkers(markers: List<MarkerModel>) {
        markers.forEach {
            it.clicked = true
            selectedMarkerFlow.emit(it)
        }
    }

    suspend fun clearAllMarkers() {
        selectedMarker?.let {
            it.clicked = false
            selectedMarkerFlow.emit(it)
        }
        selectedMarker = null
    }
}
