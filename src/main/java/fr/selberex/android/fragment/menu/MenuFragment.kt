package fr.selberex.android.fragment.menu

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.MapNavigationTarget
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentMenuBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.map.MapFragmentDirections
import fr.selberex.android.model.JourneyPlannerModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Side menu over the map (hosted in the map's menuFragmentLayout): lists the entries of MenuItems
 * and opens the chosen one with the map's navigation actions.
 */
@AndroidEntryPoint(Fragment::class)
class MenuFragment : Hilt_MenuFragment(R.layout.fragment_menu) {

    private val binding: FragmentMenuBinding by viewBinding()
    private val viewModel: MenuViewModel by viewModels()
    private val adapter = MenuAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment: each bind call adds collectors in the view model.
        viewModel.bind(adapter.sharedClick)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.menuRv.layoutManager = LinearLayoutManager(requireContext())
        binding.menuRv.adapter = adapter

        viewModel.apply {
            sharedMenuItems.onEach { items ->
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            sharedJourneyClick.navigatesTo { MapFragmentDirections.openJourneyPlanner(JourneyPlannerModel()) }
            sharedGarneTiaClick.navigatesTo { MapFragmentDirections.openGarneTia() }
            sharedInfoClick.navigatesTo { MapFragmentDirections.openTraffic(null) }
            sharedLinesMapClick.navigatesTo { MapFragmentDirections.openLinesMapping() }
            sharedSubAccessClick.navigatesTo { MapFragmentDirections.openAccessSubway() }
            sharedParkRideClick.navigatesTo { MapFragmentDirections.openParking() }
            sharedFavoritesClick.navigatesTo { MapFragmentDirections.openFavorites() }
            sharedBikeClick.navigatesTo { MapFragmentDirections.openBikeFragment() }

            // Tickets: the phone card (MapNavigationTarget.Wallet); buying opens HCEActivity from there.
            sharedTicketsClick.onEach {
                findNavController().navigate(MapNavigationTarget.Wallet.destinationId)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        binding.settingsBtn.clicks().navigatesTo { MapFragmentDirections.openSettings() }
    }

    /**
     * The menu lives inside the map fragment, so the host's controller is on the map destination
     * and the map's actions apply.
     */
    private fun Flow<Unit>.navigatesTo(directions: () -> NavDirections) {
        onEach { findNavController().navigate(directions()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
