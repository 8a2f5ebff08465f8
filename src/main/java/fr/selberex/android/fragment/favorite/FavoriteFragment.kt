package fr.selberex.android.fragment.favorite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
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
import fr.selberex.android.fragment.journey.JourneyFavoriteViewModel
import fr.selberex.android.listener.RefreshListener
import fr.selberex.android.model.Place
import fr.selberex.android.model.PlaceCategory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The user's favourites with their live departures. A tap shows the favourite (its stop on the map),
 * a long press asks to delete it.
 */
@AndroidEntryPoint(Fragment::class)
class FavoriteFragment : Hilt_FavoriteFragment(R.layout.fragment_favorite), RefreshListener {

    private val binding: FragmentFavoriteBinding by viewBinding()
    private val viewModel: FavoriteViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FavoriteAdapter(onOpen = ::open, onDelete = { item ->
            val type = if (item is JourneyFavoriteViewModel) FavoriteTypeItem.FAVORITE_JOURNEY else FavoriteTypeItem.FAVORITE_TYPE_NEXT_DEPARTURES
            DeleteFavoriteDialogFragment.newInstance(item.id!!, type).also { it.listener = this }.show(childFragmentManager, null)
        })
        binding.scheduleFavorite.layoutManager = LinearLayoutManager(requireContext())
        binding.scheduleFavorite.adapter = adapter
        viewModel.favorites.onEach { adapter.items = it }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.swipeFavorite.setOnRefreshListener { onRefresh() }
        binding.backButton.clicks().onEach { findNavController().popBackStack() }.launchIn(viewLifecycleOwner.lifecycleScope)
        onRefresh()
    }

    override fun onRefresh() {
        binding.swipeFavorite.isRefreshing = false
        viewModel.refresh()
    }

    private fun open(item: FavoriteCellViewModel) {
        if (item is ScheduleFavoriteViewModel) item.arrival?.let {
            // FavoriteFragmentDirections.actionFavoriteToMapWithPlace's action and argument (the Directions wait for JourneyResult)
            findNavController().navigate(R.id.favorite_to_map_with_place, bundleOf("place" to
                Place(it.stopPointName, it.stopPoint.lat ?: 0.0, it.stopPoint.lon ?: 0.0, PlaceCategory.Stop, it.stopId, "", "", "", null)))
        }
    }
}
