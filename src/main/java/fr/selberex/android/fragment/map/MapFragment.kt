package fr.selberex.android.fragment.map

import android.os.Bundle
import app.common.MapNavigationTarget
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.databinding.FragmentMapBinding
import fr.selberex.android.extension.backPressed
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.app_bar.AppBarFragment
import fr.selberex.android.fragment.journeysteps.JourneyStepsFragment
import fr.selberex.android.fragment.tad.TadFragment
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.model.Line
import fr.selberex.android.model.Place
import fr.selberex.android.model.SelberexCameraUpdateLatLng
import java.util.IdentityHashMap
import androidx.core.view.doOnLayout
import fr.selberex.android.model.Entrance
import fr.selberex.android.model.SelberexCameraUpdateBounds
import fr.selberex.android.model.StopArea
import fr.selberex.android.model.StopPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class MapFragment : Hilt_MapFragment() {

    val viewModel: MapViewModel by viewModels()

    private var binding: FragmentMapBinding? = null

    var googleMap: GoogleMap? = null
    var isPermissionPending = false

    val markerSelections = MutableSharedFlow<MarkerModel>()
    val cameraInfoEvents = MutableSharedFlow<CameraInfo>()
    private val menuOpen = MutableStateFlow(false)

    private val markers = IdentityHashMap<MarkerModel, Marker>()
    private val selectionAnimation = MarkerSelectionAnimation()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The destination's arguments, applied once (not at each return to the map, nor to the view model kept through a
        // recreation): the view model carries them from then on, so a header or journey closed stays closed
        if (savedInstanceState == null) {
            (arguments?.getSerializable("mapState") as? MapState)?.let { viewModel.mapState.value = it }
            (arguments?.getSerializable("place") as? Place)?.let { viewModel.selectedPlace = it }
            (arguments?.getSerializable("journeyResult") as? JourneyResult)?.let { viewModel.journeyResult = it }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMapBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { onMapReady(it) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // Side menu: hosted in menuFragmentLayout (kept by the child manager), shown by the menu buttons
        if (childFragmentManager.findFragmentById(binding.menuFragmentLayout.id) == null) {
            childFragmentManager.beginTransaction().replace(binding.menuFragmentLayout.id, MenuFragmentFactory()).commit()
        }
        showMenu(binding, false)
        // Header (app bar): hosted in appBar, fed by the map view model, shown once a marker gives it a state
        if (childFragmentManager.findFragmentById(R.id.appBar) == null) {
            childFragmentManager.beginTransaction().replace(R.id.appBar, AppBarFragment()).commitNow()
        }
        (childFragmentManager.findFragmentById(R.id.appBar) as AppBarFragment).setViewModel(viewModel)
        val appBarViews = listOf(view.findViewById<View>(R.id.appBar), view.findViewById<View>(R.id.appBarShadow))
        appBarViews.forEach { it.visibility = View.GONE }
        // Journey results: the step list of the journey shown in the header, opened by the header's expand arrow
        val stepsView = view.findViewById<View>(R.id.fragment_journey_steps)
        stepsView.visibility = View.GONE
        showTad(binding, false)
        // A line chosen in the lines list (a map target left by the home screen) or by a departure row's route (near_to_map)
        (((activity as? HomeActivity)?.mapNavigationTarget() as? MapNavigationTarget.Map)?.line ?: arguments?.getSerializable("line") as? Line)?.let {
            viewLifecycleOwner.lifecycleScope.launch { viewModel.showLine(it) }
        }
        val appBar = appBar()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bind(cameraInfoEvents, markerSelections, binding.buttonUserPosition.clicks(), binding.buttonMapBackground.clicks(),
                merge(appBar.getOnClose(), appBar.getOnBack()), appBar.getOnFabJourney(), appBar.getOnSwitchLine(), appBar.getOnAlertFavorite())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.sharedClearMarkers.collect { clearMarkers() } }
                launch { viewModel.sharedMarkerToDisplay.collect { showMarkers(it) } }
                launch { viewModel.sharedChangeMarkersIcon.collect { changeMarkerIcon(it) } }
                launch {
                    flow<Any> { emitHeaderVisible(this@MapFragment) }.collectLatest { visible ->
                        appBarViews.forEach { it.visibility = if (visible == true) View.VISIBLE else View.GONE }
                        // System back while a header is open is the header's back (its onBack flow): it closes the header (the menu first, if open over it)
                        if (visible == true) requireActivity().backPressed(viewLifecycleOwner).collect { if (menuOpen.value) showMenu(binding, false) else appBar.getOnBack().emit(Unit) }
                    }
                }
                launch { viewModel.sharedBottomVisibility.collect { binding.bottomBar.visibility = if (it) View.VISIBLE else View.GONE } }
                launch { MapFragmentOnCreateResumedFilter(viewModel.sharedPositionButtonResource, this@MapFragment).collect { binding.buttonUserPosition.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0) } }
                launch { viewModel.sharedMapBackground.collect { googleMap?.mapType = it } }
                launch { binding.buttonMenuOpen.clicks().collect { showMenu(binding, true) } }
                launch { binding.buttonMenuClose.clicks().collect { showMenu(binding, false) } }
                // System back while the menu is open closes the menu
                launch { menuOpen.collectLatest { if (it) requireActivity().backPressed(viewLifecycleOwner).collect { showMenu(binding, false) } } }
                launch { MapDestinationFilterFlow(viewModel.sharedOpenTutorial, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openTutorial()) } }
                launch { MapDestinationFilterFlow(viewModel.sharedOpenPreHome, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openPreHome()) } }
                launch { MapDestinationFilterFlow(binding.searchBarView.clicks(), this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openSearch()) } }
                launch { MapDestinationFilterFlow(binding.buttonFavorite.clicks(), this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openFavorites()) } }
                // The header's departures button: next departures of the chosen stop area, stop point or entrance;
                // for another place (an address, a park and ride), the stops nearest to the map's centre
                val fabGarneTia = appBar.getOnFabGarneTia()
                launch { MapFragmentStopAreaDeparturesFilter(fabGarneTia.mapNotNull { viewModel.selectedStop as? StopArea }, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openGarnetiaResults(it, null, null)) } }
                launch { MapFragmentStopPointDeparturesFilter(fabGarneTia.mapNotNull { viewModel.selectedStop as? StopPoint }, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openGarnetiaResults(null, it, null)) } }
                launch { MapFragmentEntranceDeparturesFilter(fabGarneTia.mapNotNull { viewModel.selectedStop as? Entrance }, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openGarnetiaResults(null, null, it)) } }
                launch { MapFragmentOtherPlaceDeparturesFilter(fabGarneTia.filter { viewModel.selectedStop == null }, this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openGarneTia()) } }
                // The map's buttons: next departures near me, the account (or the connection when signed out), the tickets
                launch { MapFragmentOnCreateDeparturesButtonFilter(binding.buttonDeparture.clicks(), this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openGarneTia()) } }
                launch {
                    BooleanDestinationFilterFlow(MapViewModelLoggedInMap(binding.buttonProfile.clicks(), viewModel), this@MapFragment).collect {
                        findNavController().navigate(if (it) MapFragmentDirections.openProfile() else MapFragmentDirections.openConnection(false))
                    }
                }
                launch { MapViewModelAccountIconMapFlow(flowOf(viewModel.keyCloackRepository.isLoggedIn())).collect { binding.buttonProfile.setImageResource(it) } }
                launch { flow<Int?> { emitSharedMenuTicketRes(this@MapFragment) }.filterNotNull().collect { binding.buttonTickets.setImageResource(it) } }
                launch { MapFragmentOnCreateTicketsButtonFilter(binding.buttonTickets.clicks(), this@MapFragment).collect { findNavController().navigate(MapNavigationTarget.Wallet.destinationId) } }
                // The journey results' edit button: the journey form with the journey's places
                launch { MapFragmentOnCreateJourneyEditFilter(appBar.getOnJourneyEdit(), this@MapFragment).collect { findNavController().navigate(MapFragmentDirections.openJourneyPlanner(viewModel.journeyResult?.planner)) } }
                // "Go there" without a position (or outside the network): the journey form with the marker
                launch {
                    MapDestinationJourneyFilter(merge(viewModel.journeyPlannerInputFlow, viewModel.routeRequestFlow), this@MapFragment)
                        .collect { findNavController().navigate(MapFragmentDirections.openJourneyPlanner(it)) }
                }
                // Shown after the layout pass that gives the map its size: its views' layout requests made during that pass are
                // dropped in a hidden parent, and the booking form's ConstraintLayout then kept its ScrollView 0x0 (blank form)
                launch(Dispatchers.Main) { viewModel.sharedJourneyResult.collectLatest { result -> result?.let { showJourneyResult(binding, stepsView, it) } } }
                launch {
                    // A line's warning in the header: the line's traffic info
                    appBar.getOnIssueClick().collect {
                        if (findNavController().currentDestination?.id == R.id.mapFragment) findNavController().navigate(MapFragmentDirections.openTraffic(it))
                    }
                }
                launch {
                    // A line's lift outage in the header: the subway access
                    MapDestinationFilterFlow(appBar.getOnAccessClick(), this@MapFragment)
                        .collect { findNavController().navigate(MapFragmentDirections.openAccessSubway()) }
                }
                launch { appBar().getOnParkingFavorite().collect { viewModel.toggleFavorite(it) } }
                launch { appBar().getOnBikeStationFavorite().collect { viewModel.toggleFavorite(it) } }
                launch {
                    JourneyPlannerFilterFlow(binding.journeyButton.clicks().map { JourneyPlannerModel() }, this@MapFragment)
                        .collect { findNavController().navigate(MapFragmentDirections.openJourneyPlanner(it)) }
                }
                launch {
                    MapFragmentOnCreateMapReadyFilter(viewModel.cameraUpdateFlow, this@MapFragment).collect { update ->
                        googleMap?.let { if (update.withAnimation) it.animateCamera(update.cameraUpdate) else it.moveCamera(update.cameraUpdate) }
                    }
                }
            }
        }
    }

    private fun appBar() = childFragmentManager.findFragmentById(R.id.appBar) as AppBarFragment

    /**
     * Journeys found (by the form or the header's "go there"): the first journey drawn, then the one the header's pager
     * settles on, its steps under the header's expand arrow, and the on-demand transport booking from the steps' banner.
     */
    private suspend fun showJourneyResult(binding: FragmentMapBinding, stepsView: View, result: JourneyResult) = coroutineScope {
        if (childFragmentManager.findFragmentById(R.id.fragment_journey_steps) == null) {
            childFragmentManager.beginTransaction().replace(R.id.fragment_journey_steps, JourneyStepsFactory()).commitNow()
        }
        if (childFragmentManager.findFragmentById(R.id.tad_fragment_layout) == null) {
            childFragmentManager.beginTransaction().replace(R.id.tad_fragment_layout, TadFragmentFactory()).commitNow()
        }
        val appBar = appBar()
        val steps = childFragmentManager.findFragmentById(R.id.fragment_journey_steps) as JourneyStepsFragment
        launch { appBar.getOnExpandJourney().collect { stepsView.visibility = if (it) View.VISIBLE else View.GONE } }
        launch {
            JourneyMergeCollector(viewModel, flowOf(result), appBar.getOnChangeJourney())().collect {
                viewModel.showJourney(it.journey)
                steps.onJourneySelected.emit(it to result)
            }
        }
        val tad = childFragmentManager.findFragmentById(R.id.tad_fragment_layout) as TadFragment
        launch {
            steps.onSpecialJourneyClick.filter { it.hasTad }.collect {
                tad.onReceiveSpecialJourney.emit(it)
                showTad(binding, true)
            }
        }
        launch { tad.onClose.collect { showTad(binding, false) } }
    }

    private fun showMenu(binding: FragmentMapBinding, visible: Boolean) {
        binding.menuFragmentLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.buttonMenuClose.visibility = binding.menuFragmentLayout.visibility
        menuOpen.value = visible
        if (visible) binding.motionMenu.transitionToEnd() else binding.motionMenu.transitionToStart()
        if (visible) binding.motionMenuButton.transitionToEnd() else binding.motionMenuButton.transitionToStart()
    }

    private fun showTad(binding: FragmentMapBinding, visible: Boolean) {
        binding.root.findViewById<View>(R.id.tad_fragment_layout).visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.motionTad.transitionToEnd() else binding.motionTad.transitionToStart()
    }

    private fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.uiSettings.isMapToolbarEnabled = false
        map.mapType = viewModel.sharedMapBackground.value
        map.moveCamera((MapViewModel.lastCameraUpdate ?: SelberexCameraUpdateLatLng.capitol).cameraUpdate)
        map.setOnCameraIdleListener {
            val info = CameraInfo(map.cameraPosition.zoom, map.projection.visibleRegion.latLngBounds)
            viewLifecycleOwner.lifecycleScope.launch { cameraInfoEvents.emit(info) }
        }
        binding?.mapView?.doOnLayout { viewModel.screenInfo = SelberexCameraUpdateBounds.ScreenInfo(it.width, it.height).also(viewModel.screenInfoFlow::tryEmit) }
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? MarkerModel)?.let { viewLifecycleOwner.lifecycleScope.launch { markerSelections.emit(it) } }
            true
        }
        viewLifecycleOwner.lifecycleScope.launch(block = cameraUpdateLoop(map, this))
        val drawn = mutableListOf<Polyline>()
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.linePolylines.collect { lines ->
                drawn.forEach { it.remove() }
                drawn.clear()
                lines.forEach { drawn.add(map.addPolyline(it)) }
            }
        }
    }

    fun buildMarkerOptions(markerModel: MarkerModel): MarkerOptions? {
        val icon = markerModel.bitmapDescriptor
            ?: markerModel.getDrawableFunc(markerModel).takeIf { it != 0 }?.let { BitmapDescriptorFactory.fromResource(it) }
            ?: return null
        return MarkerOptions()
            .position(markerModel.latLng)
            .title(markerModel.title)
            .snippet(markerModel.snippet)
            .anchor(markerModel.anchorLocalX, markerModel.anchorLocalY)
            .icon(icon)
    }

    private fun showMarkers(models: List<MarkerModel>) {
        val map = googleMap ?: return
        models.filterNot { markers.containsKey(it) }.forEach { model ->
            buildMarkerOptions(model)?.let { options ->
                map.addMarker(options)?.let {
                    it.tag = model
                    markers[model] = it
                }
            }
        }
    }

    private fun changeMarkerIcon(model: MarkerModel) {
        if (model.clicked) {
            selectionAnimation.clear()
            selectionAnimation.show(googleMap, ContextCompat.getColor(requireContext(), R.color.dark_pink), model)
        } else {
            selectionAnimation.clearIfSelected(model)
        }
        val marker = markers[model] ?: return
        buildMarkerOptions(model)?.let { marker.setIcon(it.icon) }
    }

    private fun clearMarkers() {
        markers.values.forEach { it.remove() }
        markers.clear()
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        binding?.mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding?.mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding?.mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        selectionAnimation.clear()
        binding?.mapView?.onDestroy()
        googleMap = null
        markers.clear()
        binding = null
        super.onDestroyView()
    }
}
