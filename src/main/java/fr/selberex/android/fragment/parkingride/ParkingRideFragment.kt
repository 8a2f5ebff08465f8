/*
 * Shows a refreshable list of parking places and lets the user switch between two list modes, open
 * the map, or go back. On view creation, refresh gestures, the two mode buttons and the adapter's
 * favorite and map clicks are passed to the view model through bind. The fragment then collects
 * the view model's flows to restyle the buttons, replace the list, show the update time, show
 * alerts and navigate. Each navigation stream first checks that this fragment is still the current
 * destination.
 */
package fr.selberex.android.fragment.parkingride

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentParkingRideBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.refreshes
import fr.selberex.android.extension.show
import fr.selberex.android.fragment.map.MapState
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class ParkingRideFragment: Hilt_ParkingRideFragment(R.layout.fragment_parking_ride) {

  private val binding: FragmentParkingRideBinding by viewBinding(CreateMethod.BIND)
  private val viewModel by viewModels<ParkingRideViewModel>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Starts with an empty list; rows arrive later from sharedTrafficVMs, which replaces itemList.
    val adapter = ParkingRideAdapter(emptyList())

    binding.backButton.show()
    // The spinner shows from the start and stops only when a list emission or an alert arrives.
    binding.swipeContainer.isRefreshing = true
    binding.recyclerView.adapter = adapter
    // The view model receives every input stream here, so any button or adapter callback must be
    // passed in before its results can be observed.
    viewModel.bind(
      binding.swipeContainer.refreshes(),
      binding.standardButton.clicks(),
      binding.disabledButton.clicks(),
      adapter.onFavoriteClick,
      adapter.onMapClick
    )
    // Navigation events are only handled while this fragment is the current destination
    binding.backButton.clicks()
      .filter { findNavController().currentDestination?.id == R.id.traffic_parking_ride }
      .onEach { findNavController().popBackStack() }
      .launchIn(lifecycleScope)

    // With Navigation, calling an action that does not belong to the current destination throws,
    // which is why this guard is repeated on each navigating stream.
    binding.mapButton.clicks()
      .filter { findNavController().currentDestination?.id == R.id.traffic_parking_ride }
      .onEach { findNavController().navigate(ParkingRideFragmentDirections.actionTrafficParkingRideToMapFragment(MapState.PARKING)) }
      .launchIn(lifecycleScope)

    // Highlights the disabled button, clears the standard one and puts the adapter into its
    // enabled mode. Rebinding the whole range lets every visible row redraw for that mode.
    viewModel.sharedPMRPlaces.onEach {
      binding.disabledButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_button_grey)
      binding.standardButton.background = null
      binding.disabledImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
      binding.disabledText.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      binding.standardButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_black))
      adapter.setPMREnabled(true)
      adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }.launchIn(lifecycleScope)

    // Mirrors the handler above: it highlights the standard button and turns the adapter mode off.
    viewModel.sharedAllPlaces.onEach {
      binding.standardButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.background_button_grey)
      binding.disabledButton.background = null
      binding.disabledImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.light_black))
      binding.disabledText.setTextColor(ContextCompat.getColor(requireContext(), R.color.light_black))
      binding.standardButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
      adapter.setPMREnabled(false)
      adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }.launchIn(lifecycleScope)

    viewModel.sharedTrafficVMs
      .onEach {
        // Each list emission waits 200 ms before the spinner stops and the rows are swapped.
        // Because onEach suspends, this collector handles emissions one at a time.
        delay(200L)
        binding.swipeContainer.isRefreshing = false
        adapter.itemList = it
        adapter.notifyItemRangeRemoved(0, adapter.itemList.size)
        adapter.notifyItemRangeChanged(0, it.size)
      }.launchIn(lifecycleScope)

    viewModel.updateAt
      .onEach {
        // Joins the localized label and the emitted value with a single space.
        binding.updateText.text = String.format("%s %s", getString(R.string.parking_update), it)
      }.launchIn(lifecycleScope)

    viewModel.showAlert
      .onEach {
        binding.swipeContainer.isRefreshing = false
        // Stops the spinner so a failed refresh does not leave it spinning, then shows the message
        // in a dialog that closes on its own.
        AlertDialogView().showAutoDismissDialog(requireContext(), ToastFeedBack(requireContext(), it))
      }.launchIn(lifecycleScope)

    // Opens the map centered on the selected place in its HEADER state.
    viewModel.sharedParkingSelected
      .filter { findNavController().currentDestination?.id == R.id.traffic_parking_ride }
      .onEach { findNavController().navigate(ParkingRideFragmentDirections.parkingToMapWithPlace(it, MapState.HEADER)) }
      .launchIn(lifecycleScope)
  }
}
