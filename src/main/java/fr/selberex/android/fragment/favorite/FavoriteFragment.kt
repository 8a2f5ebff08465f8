package fr.selberex.android.fragment.favorite

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentFavoriteBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.bike.BikeStationViewModel
import fr.selberex.android.fragment.journey.JourneyFavoriteViewModel
import fr.selberex.android.fragment.parkingride.ParkingCellViewModel
import fr.selberex.android.listener.RefreshListener
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The user's favourites with their live departures, bikes and places. A tap shows the favourite (its stop,
 * station or park and ride on the map, a journey's journeys), a long press asks to delete it.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.fragment_favorite), RefreshListener {

    private val binding: FragmentFavoriteBinding by viewBinding()
    private val viewModel: FavoriteViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Departures and journeys, bike stations, park and rides: a list each
        for ((list, items) in listOf(binding.scheduleFavorite to viewModel.favorites, binding.velooseFavorite to viewModel.bikes,
            binding.parkingFavorite to viewModel.parkings)) {
            val adapter = FavoriteAdapter(onOpen = ::open, onDelete = ::delete)
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = adapter
            items.onEach { adapter.items = it }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding.swipeFavorite.setOnRefreshListener { onRefresh() }
        binding.backButton.clicks().onEach { findNavController().popBackStack() }.launchIn(viewLifecycleOwner.lifecycleScope)
        onRefresh()
    }

    override fun onRefresh() {
        binding.swipeFavorite.isRefreshing = false
        viewModel.refresh()
    }

    private fun delete(item: FavoriteCellViewModel) = viewLifecycleOwner.lifecycleScope.launch {
        // A bike station is stored under its station id (its cell's id is its name)
        val (id, type) = when (item) {
            is BikeStationViewModel -> BikesMapFlow(flowOf(Unit), item).first()
            is ParkingCellViewModel -> item.id to FavoriteTypeItem.FAVORITE_TYPE_PARKING
            is JourneyFavoriteViewModel -> item.id to FavoriteTypeItem.FAVORITE_JOURNEY
            else -> item.id to FavoriteTypeItem.FAVORITE_TYPE_NEXT_DEPARTURES
        }
        DeleteFavoriteDialogFragment.newInstance(id!!, type).also { it.listener = this@FavoriteFragment }.show(childFragmentManager, null)
    }

    private fun open(item: FavoriteCellViewModel) {
        when (item) {
            // The stop's area on the map, with its header
            is ScheduleFavoriteViewModel -> item.arrival?.let {
                openPlace(Place(it.stopPointName, it.stopPoint.lat ?: 0.0, it.stopPoint.lon ?: 0.0, PlaceCategory.Stop, it.stopPoint.idStopArea, "", "", "", null))
            }
            is BikeStationViewModel -> BikesMapNotNullFlow(flowOf(Unit), item).onEach { code -> viewModel.place(code)?.let(::openPlace) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            is ParkingCellViewModel -> item.id?.let { code -> viewLifecycleOwner.lifecycleScope.launch { viewModel.place(code)?.let(::openPlace) } }
            // The journey's journeys from now on the map
            is JourneyFavoriteViewModel -> viewLifecycleOwner.lifecycleScope.launch {
                viewModel.journeys(item.journey.planner)?.let { findNavController().navigate(FavoriteFragmentDirections.actionFavoriteToJourneyMap(it)) }
            }
        }
    }

    private fun openPlace(place: Place) = findNavController().navigate(FavoriteFragmentDirections.actionFavoriteToMapWithPlace(place))
}
