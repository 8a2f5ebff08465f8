package fr.selberex.android.fragment.garnetia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentGarneTiaBinding
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Next departures near me (side menu): the nearest stop areas, each opening on its departures.
 */
@AndroidEntryPoint(Fragment::class)
class GarneTiaFragment : Hilt_GarneTiaFragment(R.layout.fragment_near_stop) {

    private val binding: FragmentGarneTiaBinding by viewBinding()
    private val viewModel: GarneTiaViewModel by viewModels()
    val adapter = GarneTiaAdapter(lifecycleScope)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.garneTiaListView.setAdapter(adapter)
        binding.backButton.clicks().onEach { findNavController().popBackStack() }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.swipeContainer.setOnRefreshListener { load() }
        // The search field, its icon and the search button open the stop search (a chosen stop opens its departures)
        val scope = viewLifecycleOwner.lifecycleScope
        GarneTiaSearchInputFilterFlow(binding.searchFullInput.clicks(), this).onEach { openSearch() }.launchIn(scope)
        GarneTiaSearchIconFilterFlow(view.findViewById<View>(R.id.imageView_search).clicks(), this).onEach { openSearch() }.launchIn(scope)
        GarneTiaSearchButtonFilterFlow(view.findViewById<View>(R.id.search_button).clicks(), this).onEach { openSearch() }.launchIn(scope)
        // The position button: the stops nearest to the current position
        GarneTiaFilterNotFlow(binding.geolocButton.clicks(), this).onEach { load() }.launchIn(scope)
        load()
    }

    private fun openSearch() = findNavController().navigate(GarneTiaFragmentDirections.navigateToSearch(true))

    private fun load() {
        viewModel.nearStops().onEach { groups ->
            binding.swipeContainer.isRefreshing = false
            adapter.groups.clear()
            adapter.groups.addAll(groups)
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
