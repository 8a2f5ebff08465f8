/*
 * Shows a list of bike stations that the user can refresh and search, with an "updated at" label,
 * alerts and an open-in-browser action. onViewCreated builds the adapter and passes the view's
 * click, text and refresh flows to the view model through bind. It then collects the view model's
 * output flows to update the list, the refresh spinner, the label, the search icon and navigation.
 * Every collection runs in the view lifecycle's scope, so it stops when the view is destroyed and
 * restarts on the next onViewCreated.
 */
package fr.selberex.android.fragment.bike

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentBikeBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.isResumed
import fr.selberex.android.extension.refreshes
import fr.selberex.android.extension.textChanges
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * This fragment shows bike station information.
 * */
@AndroidEntryPoint(Fragment::class)
class BikeFragment : Hilt_BikeFragment(R.layout.fragment_bike) {
    private val binding: FragmentBikeBinding by viewBinding()
    private val viewModel by viewModels<BikeViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so its click flows belong to this view only and
        // must be handed to bind again every time.
        val bikeAdapter: BikeAdapter = BikeAdapter()
        binding.recyclerView.adapter = bikeAdapter

        // bind is called before any output flow is collected, so the view model receives the input
        // flows before the fragment starts reacting to its outputs.
        viewModel.bind(
            onBackPressed = binding.backButton.clicks(),
            onInfoClick = bikeAdapter.onMoreInfoClick,
            onSearch = binding.searchFullInput.textChanges(),
            onRefresh = binding.swipeContainer.refreshes(),
            onFavoriteClick = bikeAdapter.onFavoriteClick
        )
        // Station lists that arrive while the lifecycle is not resumed are dropped by the filter
        // rather than queued. A new list also stops the refresh spinner.
        viewModel.sharedBikeStationInfo
            .filter {
                lifecycle.isResumed()
            }
            .onEach { list ->
                binding.swipeContainer.isRefreshing = false
                bikeAdapter.replaceItems(list)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.updateAt
            .onEach {
                binding.textViewUpdate.text = it
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Navigates up only while this fragment is the current destination, so a back event that
        // arrives after navigation has already moved on is ignored.
        viewModel.sharedBack
            .filter { findNavController().currentDestination?.id == R.id.bikeFragment }
            .onEach {
                findNavController().navigateUp()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each emitted string is parsed as a URI and opened with an ACTION_VIEW intent.
        viewModel.sharedInfoClick
            .onEach { url ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged skips repeated values, so emitting true twice in a row sets the
        // spinner only once. Values that arrive while the lifecycle is not resumed are dropped.
        viewModel.onShowLoader
            .distinctUntilChanged()
            .filter {
                lifecycle.isResumed()
            }
            .onEach { showLoader ->
                binding.swipeContainer.isRefreshing = showLoader
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // An error both replaces the update label with the error's message and shows a dialog
        // built from the same error. The dialog is built the same way as the one for
        // sharedAlertDialog.
        viewModel.sharedError
            .onEach {
                binding.textViewUpdate.text = requireContext().getString(it.messageRes)
                AlertDialogView().showAutoDismissDialog(
                    requireContext(),
                    ToastFeedBack(requireContext(), it)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.sharedAlertDialog
            .onEach {
                AlertDialogView().showAutoDismissDialog(
                    requireContext(),
                    ToastFeedBack(requireContext(), it)
                )
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Both the icon image and its accessibility description come from the same emitted value.
        viewModel.sharedSearchIcon
            .onEach { icon ->
                binding.searchButton.setImageResource(icon.imageRes)
                binding.searchButton.contentDescription = icon.contentDesc
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A click on the search button always empties the search field, whatever icon the button
        // currently shows.
        binding.searchButton.clicks()
            .onEach {
                binding.searchFullInput.text.clear()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

    }
}
