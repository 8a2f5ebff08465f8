/*
 * Runs the journey planning form. Every input stream from the view (mode and option checkboxes,
 * clicks, segmented selections, back presses, the picked date, and the departure and destination
 * held by the activity's HomeViewModel) is handed once to JourneyViewModel.bind. The fragment then
 * collects the view model's output flows to update widgets, show a loader and dialogs, and
 * navigate to search, to the map or back. Departure and destination are set to null on start. Most
 * collections run in the fragment's lifecycleScope and a few in the view's scope; the date and
 * favourite-dialog collections are tracked in jobs and cancelled in onDestroyView.
 */
package fr.selberex.android.fragment.journey

import android.app.ProgressDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.databinding.FragmentJourneyFormBinding
import fr.selberex.android.extension.backPresses
import fr.selberex.android.extension.checks
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.collectTracked
import fr.selberex.android.extension.format
import fr.selberex.android.extension.isActive
import fr.selberex.android.extension.selections
import fr.selberex.android.extension.show
import fr.selberex.android.listener.RefreshListener
import fr.selberex.android.model.JourneyPlannerModel
import fr.selberex.android.model.PlaceCategory
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.DateTimePickerDialog
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class JourneyFormFragment : Hilt_JourneyFormFragment(R.layout.fragment_journey_form), RefreshListener {

    /**
     * Replays the last picked date to late collectors, and emit never suspends. When a collector
     * lags with the buffer full, the newest date is discarded, not the oldest.
     */
    private val dateSelected: MutableSharedFlow<DateModel> =
        MutableSharedFlow(1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    internal val binding: FragmentJourneyFormBinding by viewBinding()

    internal val journeyViewModel: JourneyViewModel by viewModels()

    /**
     * Shared with the host activity, so it fails if the fragment sits in any activity other than
     * HomeActivity. Being lazy, it is first resolved in onViewCreated.
     */
    private val homeViewModel: HomeViewModel by lazy {
        ViewModelProvider(activity as HomeActivity)[HomeViewModel::class.java]
    }

    /**
     * The list handed to collectTracked; onDestroyView cancels whatever jobs it holds.
     */
    private val jobs = mutableListOf<Job>()

    private var progressDialog: ProgressDialog? = null

    /**
     * Tracks the expandable motion layout's state: false means collapsed, so the first click on
     * the expand icon runs the transition to its end.
     */
    private var expanded: Boolean = false
    /**
     * Taken from elapsedRealtime, which counts from boot and is not moved by changes to the wall
     * clock.
     */
    internal var lastFavoriteClickTime: Long = 0L
    internal var isFavorite: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.show()

        val subwayMode = binding.checkboxSubwayMode.checks()

        // flattenMerge collects the four checkbox streams at once, so a change to any of them
        // flows out. Sharing with replay 1 in the fragment's scope, started eagerly, lets bind's
        // collectors get the latest value even if they subscribe late.
        val modes = RollingStockModesFlow(
            flowOf(
                subwayMode,
                binding.checkboxBusMode.checks(),
                binding.checkboxSubwayTram.checks(),
                binding.checkboxModeTeleo.checks()
            ).flattenMerge(),
            this
        ).shareIn(lifecycleScope, SharingStarted.Eagerly, 1)
        // Null when the argument is absent or of another type; bind then gets a null planner.
        val planner = arguments?.get("planner") as? JourneyPlannerModel

        // The toolbar back button and the activity's back presses arrive as one merged flow. The
        // home places go through filterNotNull, so the nulls emitted below never reach the view
        // model.
        journeyViewModel.bind(
            planner,
            dateSelected,
            binding.checkboxAccessibility.checks(),
            modes,
            flowOf(
                binding.backButton.clicks(),
                requireActivity().backPresses(viewLifecycleOwner)
            ).flattenMerge(),
            binding.buttonSend.clicks(),
            homeViewModel.selectedDestination.filterNotNull(),
            homeViewModel.selectedDeparture.filterNotNull(),
            binding.segmentedPreferencesController.selections(),
            binding.locationPermute.clicks(),
            AirportModeFlow(binding.checkboxAirportMode.clicks(), this),
            binding.favoriteJourney.clicks(),
            binding.segmentedDateController.selections(),
            binding.journeyFromClear.clicks(),
            binding.journeyToClear.clicks(),
            binding.checkboxDisruption.checks()
        )

        // The switches and mode icons show the planner's modes, for as long as the view lives
        viewLifecycleOwner.lifecycleScope.launch { observeSelectedModes(this@JourneyFormFragment) }
        // The places, their clear crosses and search icons follow the planner (once the start has emptied the home's places)
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ObserveFormChanges() }

        // These four views are shown or hidden together from the same flag.
        binding.imageViewTeleo.isVisible = journeyViewModel.isPositionEnabled()
        binding.imageViewModeTeleo.isVisible = journeyViewModel.isPositionEnabled()
        binding.textViewBusTeleo.isVisible = journeyViewModel.isPositionEnabled()
        binding.checkboxModeTeleo.isVisible = journeyViewModel.isPositionEnabled()

        // Start from an empty departure and destination
        lifecycleScope.launchWhenStarted {
            // These nulls do not reach bind, but the collectors on the two places see them and
            // hide the clear crosses.
            homeViewModel.selectedDeparture.emit(null)
            homeViewModel.selectedDestination.emit(null)
        }

        binding.let { binding ->
            binding.imgLblDisruption.isVisible = journeyViewModel.isRemoteFlagEnabled()
            binding.txtLblDisruption.isVisible = journeyViewModel.isRemoteFlagEnabled()
            binding.checkboxDisruption.isVisible = journeyViewModel.isRemoteFlagEnabled()
        }
        setUpDateController()
        setUpPreferencesController()
        setUpDateButton()

        // The loader is hidden before navigating to the map. Collecting in the view's scope stops
        // this when the view is destroyed.
        JourneyResultFilterFlow(journeyViewModel.onDirectionResult.filter { isAdded }, this).onEach { journeyResult ->
            progressDialog?.hide()
            findNavController().navigate(JourneyFormFragmentDirections.actionJourneyToMap(journeyResult))
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        // The view model's selection changes are pushed back into the segmented controls.
        journeyViewModel.preferenceModeChange.onEach { mode ->
            binding.segmentedPreferencesController.setSelectedItem(mode)
        }.collectIn(lifecycleScope)

        journeyViewModel.journeyRepresentChange.onEach { position ->
            binding.segmentedDateController.setSelectedItem(position)
        }.collectIn(lifecycleScope)

        lifecycleScope.launchWhenStarted {
            homeViewModel.selectedDeparture.collect { departure ->
                binding.journeyFromClear.isVisible = departure != null
            }
        }

        // distinctUntilChanged and the isShowing check keep repeated true values from opening a
        // second dialog. For example, true, true, false shows one dialog and then hides it once.
        journeyViewModel.onShowLoader.distinctUntilChanged().onEach { show ->
            if (show && progressDialog?.isShowing != true) {
                progressDialog = ProgressDialog.show(
                    requireContext(),
                    getString(R.string.passeasy_loading_message_wait),
                    getString(R.string.passeasy_loading_message_wait)
                )
            } else {
                progressDialog?.hide()
            }
        }.collectIn(lifecycleScope)

        journeyViewModel.accessibilityChange.onEach { isChecked ->
            binding.checkboxAccessibility.isChecked = isChecked
        }.collectIn(lifecycleScope)

        journeyViewModel.disruptionChange.onEach { isChecked ->
            binding.checkboxDisruption.isChecked = isChecked
        }.collectIn(lifecycleScope)

        // The isAdded filter stops popBackStack from running on a detached fragment, the destination
        // check once the results have opened the map.
        CloseUnitFilterFlow(journeyViewModel.close.filter { isAdded }, this).onEach {
            findNavController().popBackStack()
        }.collectIn(lifecycleScope)

        // Both search fields lead to the same destination; the departure field passes false and
        // the destination field passes true.
        SearchFromUnitFilterFlow(binding.searchFromClickable.clicks().filter { isAdded }, this).onEach {
            findNavController().navigate(
                JourneyFormFragmentDirections.actionNavigateToSearch(
                    false
                )
            )
        }.collectIn(lifecycleScope)

        SearchToUnitFilterFlow(binding.searchToClickable.clicks().filter { isAdded }, this).onEach {
            findNavController().navigate(
                JourneyFormFragmentDirections.actionNavigateToSearch(
                    true
                )
            )
        }.collectIn(lifecycleScope)

        // A place stored under the UserPosition category name is shown as the localized "my
        // position" text, not as that raw name.
        journeyViewModel.onFormChange.onEach {
            binding.imageViewAirport.isVisible = journeyViewModel.airportSelected
            binding.checkboxAirportMode.isChecked = journeyViewModel.airportSelected

            binding.searchFromVisual.text =
                if (journeyViewModel.searchFrom == PlaceCategory.UserPosition.name) {
                    requireContext().getString(R.string.my_position)
                } else {
                    journeyViewModel.searchFrom
                }

            binding.searchToVisual.text =
                if (journeyViewModel.searchTo == PlaceCategory.UserPosition.name) {
                    requireContext().getString(R.string.my_position)
                } else {
                    journeyViewModel.searchTo
                }
        }.collectIn(lifecycleScope)

        // In the view's scope: the favourite check answers later, when the form may have left
        journeyViewModel.sharedIsFavorite.onEach { isFavorite ->
            renderFavorite(isFavorite)
        }.collectIn(viewLifecycleOwner.lifecycleScope)

        // renderFavorite also sets the favourite button's clickability, so whichever of the two
        // runs last decides it.
        journeyViewModel.isFormValid().onEach { isEnabled ->
            binding.buttonSend.isEnabled = isEnabled
            binding.favoriteJourney.isClickable = isEnabled
        }.collectIn(lifecycleScope)

        // Reapplies the same "my position" mapping to the departure label only, whenever position
        // availability changes.
        journeyViewModel.sharedPositionAvailable.onEach { enabled ->
            binding.searchFromVisual.text =
                if (journeyViewModel.searchFrom == PlaceCategory.UserPosition.name) {
                    requireContext().getString(R.string.my_position)
                } else {
                    journeyViewModel.searchFrom
                }
        }.collectIn(lifecycleScope)

        journeyViewModel.dateChanged.onEach {
            // The formatted date must be non-empty, since its first character is uppercased
            // through index 0, which would throw on an empty string.
            val date = it.calendar.time.format(resources.getString(R.string.date_format))

            binding.dateButton.text = StringBuilder(date).also { builder ->
                builder.setCharAt(0, builder[0].uppercaseChar())
            }
            // Screen readers get the date inside a sentence from resources, not the capitalised
            // button text.
            binding.dateButton.contentDescription =
                resources.getString(R.string.journey_planner_day_description, date)
        }.collectTracked(lifecycleScope, jobs)

        binding.imageViewExpand.clicks().onEach {
            // Exactly one of the two transitions runs, chosen by the current state, and then the
            // flag flips.
            binding.expandableMotionLayout.takeIf { !expanded }?.transitionToEnd()
            binding.expandableMotionLayout.takeIf { expanded }?.transitionToStart()
            expanded = !expanded
        }.collectIn(lifecycleScope)

        lifecycleScope.launchWhenStarted {
            homeViewModel.selectedDestination.collect { destination ->
                binding.journeyToClear.isVisible = destination != null
            }
        }

        ToastFeedBackFlow(journeyViewModel.showAlertDialog, this).onEach {
            AlertDialogView().showAutoDismissDialog(requireContext(), it)
        }.collectIn(lifecycleScope)

        // The dialog reports back through onRefresh once a favorite has been added. A click with
        // a place missing, or within a second of the last one, opens no dialog.
        ModelFilterFlow(journeyViewModel.onFavoriteClick, this).filter { isAdded }.onEach {
            // A new dialog per click, given this fragment as its listener so that onRefresh runs
            // after a favourite is added.
            val newFragment = AddJourneyFavoriteDialogFragment(it)
            newFragment.listener = this
            if (!newFragment.isAdded) {
                newFragment.show(childFragmentManager, null)
            }
            // Recorded after the dialog is shown, for the one-second gap the existing comment
            // describes.
            lastFavoriteClickTime = SystemClock.elapsedRealtime()
        }.collectTracked(lifecycleScope, jobs)
        // Dialogs already held by the child fragment manager, such as ones recreated along with
        // this fragment, get this fragment as listener again, because the code above sets it only
        // on dialogs it creates.
        childFragmentManager.fragments.filterIsInstance<AddJourneyFavoriteDialogFragment>().forEach { it.listener = this }
    }

    /**
     * Does something only while isActive reports the lifecycle as active: it marks the journey as
     * a favourite and shows a short confirmation.
     */
    override fun onRefresh() {
        if (lifecycle.isActive()) {
            renderFavorite(true)
            AlertDialogView().showAutoDismissDialog(
                requireContext(),
                ToastFeedBack(
                    requireContext(),
                    ToastFeedBackModel(
                        R.string.favorite_added,
                        R.drawable.ic_ok
                    )
                )
            )
        }
    }

    /**
     * Icon, label and clickability follow the flag. Once the journey is a favourite, the button
     * stops taking clicks, so it cannot be added twice from here.
     */
    private fun renderFavorite(isFavorite: Boolean) {
        binding.imgFavoriteJourney.setImageResource(
            if (isFavorite) R.drawable.favorite_yellow else R.drawable.favorite_empty_dark
        )
        binding.txtFavoriteJourney.text =
            getString(if (isFavorite) R.string.journey_favorite_added else R.string.add_journey_favorite)
        binding.favoriteJourney.isClickable = !isFavorite
    }

    /**
     * The picker is shown in the child fragment manager under a fixed tag.
     */
    private fun setUpDateButton() {
        binding.dateButton.clicks().onEach {
            DateTimePickerDialog().show(childFragmentManager, "DateTimePickerDialog")
        }.collectIn(lifecycleScope)
    }

    /**
     * Two segments are added, and only the first, for leaving, gets true as its second argument.
     */
    private fun setUpDateController() {
        binding.segmentedDateController.addSegment(
            resources.getString(R.string.journey_represant_partir),
            true,
            null
        )
        binding.segmentedDateController.addSegment(
            resources.getString(R.string.journey_represant_arriver),
            false,
            null
        )
    }

    /**
     * Each segment carries its mode key as the third argument, and only "fast" compares equal, so
     * only the first segment gets true.
     */
    private fun setUpPreferencesController() {
        // "fast" is the default preference mode
        binding.segmentedPreferencesController.addSegment(
            getString(R.string.journey_fast),
            "fast" == "fast",
            "fast"
        )
        binding.segmentedPreferencesController.addSegment(
            getString(R.string.journey_simple),
            "fast" == "simple",
            "simple"
        )
        binding.segmentedPreferencesController.addSegment(
            getString(R.string.journey_min_walk),
            "fast" == "min_walking",
            "min_walking"
        )
    }

    override fun onStop() {
        super.onStop()
        // A showing loader is dismissed when the fragment stops, and again in onDestroyView;
        // calling dismiss on a dialog that is not showing does nothing.
        progressDialog?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        progressDialog?.dismiss()
        // Cancels the date and favourite-dialog collections, which run in the fragment's scope and
        // would otherwise outlive the view.
        jobs.forEach { it.cancel() }
    }

    /**
     * Returns the same flow that was given to bind, so anything emitted into it reaches the view
     * model.
     */
    fun getDateSelected(): MutableSharedFlow<DateModel> = dateSelected
}
