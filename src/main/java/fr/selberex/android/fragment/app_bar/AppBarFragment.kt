/*
 * Shows an app bar whose header changes with the current map context (plain title, journey pager,
 * parking or bike station, or transit line) and turns user taps into events on shared flows.
 * onViewCreated wires the fixed buttons once, while setViewModel collects AppBarState values and
 * re-binds the whole bar for each one through the bind* helpers. Listeners made for a given state
 * run under stateJob, which is cancelled and replaced when the next state arrives, so taps on
 * re-bound widgets use the newest state. Other components read user actions through the getOn*
 * accessors and collect those flows.
 */
package fr.selberex.android.fragment.app_bar

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentAppBarBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.formatTo
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.invisible
import fr.selberex.android.extension.onPageChange
import fr.selberex.android.extension.toPx
import fr.selberex.android.fragment.journeySummary.JourneyPagerAdapter
import fr.selberex.android.model.BikeStation
import fr.selberex.android.model.Line
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.rest.Parking
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus

/**
 * The Hilt base class is named in the annotation, and the layout id goes to that base class's
 * constructor.
 */
@AndroidEntryPoint(Fragment::class)
class AppBarFragment : Hilt_AppBarFragment(R.layout.fragment_app_bar_) {

    private val binding: FragmentAppBarBinding by viewBinding()

    /**
     * Set by hit-box clicks and by setExpanded. It drives the expand icon's rotation and the value
     * emitted on onExpandJourney.
     */
    private var expanded: Boolean = false

    /**
     * Parent of every collector launched for one state. It starts as a detached Job and is swapped
     * for a child of the collecting coroutine on the first state.
     */
    private var stateJob: Job = Job()

    /**
     * Default MutableSharedFlow has no replay and no buffer: emit suspends until every current
     * subscriber takes the value, and an event sent with no subscriber is dropped.
     */
    private val onBack: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val onClose: MutableSharedFlow<Unit> = MutableSharedFlow()
    private val onFabJourney = MutableSharedFlow<Unit>()
    private val onFabGarneTia = MutableSharedFlow<Unit>()
    private val onExpandJourney = MutableSharedFlow<Boolean>()
    private val onChangeJourney = MutableSharedFlow<Int>()
    private val onJourneyEdit = MutableSharedFlow<Unit>()
    private val onDownloadLine = MutableSharedFlow<Line>()
    private val onSwitchLine = MutableSharedFlow<Unit>()
    private val onParkingFavorite = MutableSharedFlow<Parking>()
    private val onBikeStationFavorite = MutableSharedFlow<BikeStation>()
    private val onAlertFavorite = MutableSharedFlow<Line>()
    private val onIssueClick = MutableSharedFlow<Line>()
    private val onAccessClick = MutableSharedFlow<Unit>()

    /**
     * These listeners live in the view lifecycle scope, so they stop when the view is destroyed
     * and are set again if the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.visibility = View.VISIBLE

            // The back button starts hidden and nothing in this class shows it again.
            backButton.invisible()

            backButton.clicks()
                .onEach { onBack.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            buttonClose.clicks()
                .onEach { onClose.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            buttonEdit.clicks()
                .onEach { onJourneyEdit.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            fabJourney.clicks()
                .onEach { onFabJourney.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            fabGarneTia.clicks()
                .onEach { onFabGarneTia.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each tap flips the flag before emitting. Starting from false, the first tap rotates
            // the icon to 180 degrees and emits true, and the second returns it to 0 and emits
            // false.
            hitBoxExpand.clicks()
                .onEach {
                    expanded = !expanded
                    imageExpand.rotation = if (expanded) 180f else 0f
                    onExpandJourney.emit(expanded)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            textViewSwap.clicks()
                .onEach { onSwitchLine.emit(Unit) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Collection uses the fragment's lifecycleScope with launchWhenStarted, so it is suspended
     * while the fragment is below STARTED. The view, and so binding, exists by the time it runs.
     * Calling this again starts another independent collector.
     */
    fun setViewModel(viewModel: AppBarViewModelInterface) {
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                stateJob.cancel()
                // The old job is cancelled first so the previous state's click, pager and label
                // collectors stop. The new Job is a child of this collector's coroutine, so it
                // also ends when the collection ends.
                stateJob = Job(coroutineContext[Job])
                // Download and alert are hidden on every state and only bindLineHeader shows them
                // again, so a state without a line never keeps them from an earlier one.
                binding.buttonDownload.visibility = View.GONE
                binding.buttonAlert.visibility = View.GONE
                bindSubJourneyHeader(state)
                // Later steps can overwrite this title: a non-null address replaces it with the
                // address label, and a line replaces it with the line name.
                binding.titleTextView.text = resolveText(state.barTitle)
                binding.titleTextView.contentDescription = resolveText(state.barTitle)
                val lines = state.lines
                if (lines != null) {
                    val models = lines.toTypedArray()
                    binding.recyclerViewStopPoints.visibility = View.VISIBLE
                    // The grid span count and the second LineAdapter argument are the same 8.
                    binding.recyclerViewStopPoints.layoutManager = GridLayoutManager(requireContext(), 8)
                    val adapter = LineAdapter(models, 8)
                    // These collectors are launched in the collecting coroutine's own scope rather
                    // than under stateJob, so they last as long as the whole collection.
                    adapter.issueClicks
                        .onEach { onIssueClick.emit(it) }
                        .launchIn(this@launchWhenStarted)
                    adapter.accessClicks
                        .onEach { onAccessClick.emit(it) }
                        .launchIn(this@launchWhenStarted)
                    binding.recyclerViewStopPoints.adapter = adapter
                } else {
                    binding.recyclerViewStopPoints.visibility = View.GONE
                }
                val subTitle = state.subTitle
                if (subTitle != null) {
                    binding.textViewSubTitle.visibility = View.VISIBLE
                    binding.textViewSubTitle.text = resolveText(subTitle)
                } else {
                    binding.textViewSubTitle.visibility = View.GONE
                }
                // Address runs after subtitle handling and forces the subtitle visible with the
                // address text, shifted up by (-15).toPx().
                val address = state.address
                if (address != null) {
                    binding.titleTextView.setText(R.string.adress)
                    binding.textViewSubTitle.visibility = View.VISIBLE
                    binding.textViewSubTitle.translationY = (-15).toPx()
                    binding.textViewSubTitle.text = address
                }
                binding.layoutSecondary.visibility = state.secondaryBarVisibility
                binding.layoutSecondaryShadow.visibility = state.secondaryBarVisibility
                binding.imageElevator.visibility = state.elevatorVisibility
                binding.imageStaircase.visibility = state.stairVisibility
                binding.imageEscalator.visibility = state.escalatorVisibility
                binding.imageElevator.setImageResource(state.elevatorRes)
                binding.imageAccessibility.setImageResource(
                    when (state.isPmrAvailable()) {
                        true -> R.drawable.pmr_light
                        false -> R.drawable.pmr_not_available
                    }
                )
                binding.imageAccessibility.visibility = state.accessibilityVisibility
                // The secondary bar's text is set from the state even when secondaryBarVisibility
                // hides the bar.
                binding.textViewSecondary.setText(state.secondaryText)
                // Order matters: parking first shows the parking favorite and hides the bike one,
                // bike then swaps them when a station exists, and line runs last so its title,
                // close and fab settings win.
                bindParkingHeader(state)
                bindBikeHeader(state)
                bindLineHeader(state)
            }
        }
    }

    /**
     * The parking container's visibility comes only from parkingVisibility. The detail views below
     * are filled only when a Parking is present.
     */
    private fun bindParkingHeader(state: AppBarState) {
        binding.containerParking.visibility = state.parkingVisibility
        binding.favoriteParking.visibility = View.VISIBLE
        binding.favoriteBike.visibility = View.GONE
        state.parking?.let { parking ->
            with(binding) {
                imagePrm.visibility = View.VISIBLE
                imageParking.setImageResource(R.drawable.places)
                // With no override, the text is the free-spot count followed by the placeRessource
                // string, so 12 and a string "free" gives "12 free". With an override, only the
                // override string resource is shown.
                textViewPlaces.text =
                    if (parking.overrideParkingFreeSpotText == null) {
                        String.format(
                            "%d %s",
                            parking.parkingFreeSpot,
                            requireContext().getString(parking.placeRessource)
                        )
                    } else {
                        String.format(
                            "%s",
                            requireContext().getString(parking.overrideParkingFreeSpotText)
                        )
                    }
                textViewPlacesHandicap.text =
                    if (parking.overrideParkingPmrFreeSpotText == null) {
                        String.format(
                            "%d %s",
                            parking.parkingFreePrmSpot,
                            requireContext().getString(parking.placeRessource)
                        )
                    } else {
                        String.format(
                            "%s",
                            requireContext().getString(parking.overrideParkingPmrFreeSpotText)
                        )
                    }
                textViewPlaces.setTextColor(ContextCompat.getColor(requireContext(), parking.parkingColor))
                textViewPlacesHandicap.setTextColor(ContextCompat.getColor(requireContext(), parking.parkingPrmColor))
                // The favorite icon, text and click listener are set only when parkingFavorite is
                // non-null. Otherwise the previous icon and text stay.
                state.parkingFavorite?.let {
                    if (it) {
                        favoriteParkingIcon.setImageResource(R.drawable.favorite_yellow)
                        favoriteParkingText.text = getString(R.string.parking_favorite_added)
                    } else {
                        favoriteParkingIcon.setImageResource(R.drawable.favorite_empty_dark)
                        favoriteParkingText.text = getString(R.string.add_favorite)
                    }
                    // Each click carries the toggled favorite state
                    favoriteParking.clicks()
                        .mapNotNull { state.parkingFavorite?.not() }
                        .onEach { isFavorite ->
                            onParkingFavorite.emit(parking)
                            AlertDialogView().showAutoDismissDialog(
                                requireContext(),
                                ToastFeedBack(
                                    requireContext(),
                                    ToastFeedBackModel(
                                        if (isFavorite) R.string.favorite_added else R.string.favorite_deleted,
                                        R.drawable.ic_ok
                                    )
                                )
                            )
                        }
                        .launchIn(lifecycleScope + stateJob)
                }
            }
        }
    }

    /**
     * Bike stations reuse the parking widgets: the place text shows bikes left, the handicap text
     * shows free docks, and the parking image becomes the bike icon.
     */
    private fun bindBikeHeader(state: AppBarState) {
        if (state.bikeStation != null) {
            binding.favoriteParking.visibility = View.GONE
            binding.favoriteBike.visibility = View.VISIBLE
            binding.textViewPlaces.text = String.format(
                requireContext().getString(R.string.bikes_left_template),
                state.bikeStation.bikesLeft
            )
            binding.textViewPlacesHandicap.text = String.format(
                requireContext().getString(R.string.bikes_places_left_template),
                state.bikeStation.placesLeft
            )
            binding.imageParking.setImageResource(R.drawable.mode_bike)
            binding.imagePrm.visibility = View.GONE
            binding.imagePlacesHandicap.setImageResource(R.drawable.places)
            // As with parking, favorite display and clicks are bound only when bikeFavorite is
            // non-null. Each click emits the station and shows a toast for the toggled value.
            state.bikeFavorite?.let { bikefavorite ->
                if (bikefavorite) {
                    binding.favoriteBikeIcon.setImageResource(R.drawable.favorite_yellow)
                    binding.favoriteBikeText.text = getString(R.string.bikestation_favorite_added)
                } else {
                    binding.favoriteBikeIcon.setImageResource(R.drawable.favorite_empty_dark)
                    binding.favoriteBikeText.text = getString(R.string.add_favorite)
                }
                // Each click carries the toggled favorite state
                binding.favoriteBike.clicks()
                    .mapNotNull { state.bikeFavorite?.not() }
                    .onEach { isFavorite ->
                        onBikeStationFavorite.emit(state.bikeStation)
                        AlertDialogView().showAutoDismissDialog(
                            requireContext(),
                            ToastFeedBack(
                                requireContext(),
                                ToastFeedBackModel(
                                    if (isFavorite) R.string.favorite_added else R.string.favorite_deleted,
                                    R.drawable.ic_ok
                                )
                            )
                        )
                    }
                    .launchIn(lifecycleScope + stateJob)
            }
        }

    }

    /**
     * Line details are filled only when state.line is non-null. relativeLine is hidden otherwise.
     */
    private fun bindLineHeader(state: AppBarState) {
        with(binding) {
            relativeLine.visibility = if (state.line != null) View.VISIBLE else View.GONE
            state.line?.let { line ->
                state.lineViewModel?.let {
                    lineLabelLayout.setData(it)
                }
                // The label's issue and access clicks are forwarded into this fragment's flows
                // under stateJob, so the next state drops them.
                lineLabelLayout.issueClicks.forwardTo(onIssueClick).launchIn(lifecycleScope + stateJob)
                lineLabelLayout.accessClicks.forwardTo(onAccessClick).launchIn(lifecycleScope + stateJob)
                imageType.setImageResource(line.lineType.getIconRes())
                textViewSwap.text = String.format("%s %s", requireContext().getString(R.string.to_direction), state.destination?.name)
                textViewSwap.visibility = if (state.showDestination) View.VISIBLE else View.GONE
                imageSwap.visibility = if (state.showDestination) View.VISIBLE else View.GONE
                fabJourney.visibility = View.GONE
                // Overrides the title set in setViewModel with the line string followed by the
                // line id.
                titleTextView.text = String.format("%s %s", requireContext().getString(R.string.line), line.id)
                buttonDownload.visibility = View.VISIBLE
                buttonAlert.visibility = View.VISIBLE
                buttonClose.visibility = View.VISIBLE
                buttonDownload.clicks()
                    .onEach { onDownloadLine.emit(line) }
                    .launchIn(lifecycleScope + stateJob)
                // The alert icon changes only when alertFavorite is non-null. Each alert tap emits
                // the line, and the toggling is left to the collector.
                state.alertFavorite?.let { buttonAlert.setImageResource(if (it) R.drawable.notifications_yellow else R.drawable.notifications_empty) }

                buttonAlert.clicks()
                    .onEach { onAlertFavorite.emit(line) }
                    .launchIn(lifecycleScope + stateJob)
            }
        }
    }

    /**
     * Rebuilt on every state: a new JourneyPagerAdapter is made from state.journeys and a new
     * TabLayoutMediator is attached to the pager.
     */
    private fun bindSubJourneyHeader(state: AppBarState) {
        binding.journeysHeader.visibility = if (state.isJourneyVisible) View.VISIBLE else View.GONE
        binding.buttonEdit.visibility = if (state.isJourneyVisible) View.VISIBLE else View.GONE
        binding.buttonClose.visibility = if (state.isAccessible()) View.VISIBLE else View.GONE
        binding.linearLayoutJourney.visibility = if (state.isJourneyVisible) View.VISIBLE else View.GONE
        binding.pagerJourneys.visibility = if (state.isJourneyVisible) View.VISIBLE else View.GONE
        // This may be hidden again by bindLineHeader, which always hides fabJourney when a line is
        // shown.
        binding.fabJourney.visibility = if (state.isNeitherJourneyNorParking()) View.VISIBLE else View.GONE
        binding.fabGarneTia.visibility = if (state.isMarkerNotPoi) View.VISIBLE else View.GONE
        binding.textViewFrom.text = state.from
        binding.textViewTo.text = state.to
        val date = state.journeyDate?.formatTo("dd/MM/yyyy")
        val separator = requireContext().getString(R.string.separator)
        val time = state.journeyDate?.formatTo("HH:mm")
        // The date and the time come from the same journeyDate in two patterns and are joined by
        // the separator string.
        binding.textViewDate.text = String.format("%s %s %s", date, separator, time)
        val journeys = state.journeys
        // The adapter gets childFragmentManager and this fragment's lifecycle, so its page
        // fragments are children of this fragment.
        val adapter = JourneyPagerAdapter(journeys, childFragmentManager, lifecycle)
        binding.pagerJourneys.adapter = adapter

        // This forwarding is launched in lifecycleScope without stateJob, so it keeps running
        // after later states.
        adapter.onIssueClick.forwardTo(onIssueClick).launchIn(lifecycleScope)

        // Debounce emits a page index only after 100 ms with no further change, so a quick swipe
        // from 0 through 1 to 2 emits just 2.
        binding.pagerJourneys.onPageChange()
            .debounce(100)
            .onEach(onChangeJourney::emit)
            .launchIn(lifecycleScope + stateJob)

        // Tabs are made non-clickable, so the tab strip only shows the pager position and paging
        // happens by swiping.
        TabLayoutMediator(binding.tabLayout, binding.pagerJourneys) { tab, _ ->
            tab.view.isClickable = false
        }.attach()
        binding.journeysHeader.visibility = if (state.isJourneyVisible) View.VISIBLE else View.GONE
    }

    /**
     * An Int is read as a string resource id and a String is used as is. null or any other type
     * yields null, which clears the text it is assigned to.
     */
    private fun resolveText(text: Any?): String? =
        when (text) {
            is Int -> getString(text)
            is String -> text
            else -> null
        }

    /**
     * Each accessor returns the MutableSharedFlow itself, so holders can collect it and can also
     * emit into it.
     */
    fun getOnBack() = onBack
    fun getOnClose() = onClose
    fun getOnFabJourney() = onFabJourney
    fun getOnFabGarneTia() = onFabGarneTia
    fun getOnExpandJourney() = onExpandJourney
    fun getOnChangeJourney() = onChangeJourney
    fun getOnJourneyEdit() = onJourneyEdit
    fun getOnDownloadLine() = onDownloadLine
    fun getOnSwitchLine() = onSwitchLine
    fun getOnParkingFavorite() = onParkingFavorite
    fun getOnBikeStationFavorite() = onBikeStationFavorite
    fun getOnAlertFavorite() = onAlertFavorite
    fun getOnIssueClick() = onIssueClick
    fun getOnAccessClick() = onAccessClick
    /**
     * Only the flag changes. The expand icon's rotation stays as it is, and the next hit-box tap
     * toggles from the new value.
     */
    fun setExpanded(newExpanded: Boolean) {
        expanded = newExpanded
    }
    fun isExpanded() = expanded

    private var viewCache: HashMap<Int, View>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() { viewCache?.clear() }
}
