/*
 * Hosts the shared start screen for the bike menu inside a ComposeView. Navigation is handed to
 * the activity-scoped HomeViewModel. Picking a place opens the map on that place. Opening
 * bookmarks opens the map with favourites shown. The search-history action first tries to pop this
 * fragment's back stack, and shows the plain map only when there is nothing to pop.
 */
package fr.selberex.android.screen.menu.bike

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.MapNavigationTarget
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.model.Place
import ui.start.StartScreen
import ui.start.StartViewModel

@AndroidEntryPoint
class BikeScreenFragment : Hilt_BikeScreenFragment() {

    /**
     * The value is created on first use, inside click callbacks. The cast throws if the host
     * activity is not a HomeActivity.
     */
    private val homeViewModel: HomeViewModel by lazy {
        val homeActivity = activity as HomeActivity
        ViewModelProvider(homeActivity).get(HomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The view model is resolved from the ViewModelStoreOwner that the composition
                // sees.
                val startViewModel: StartViewModel = hiltViewModel()

                StartScreen(
                    startViewModel = startViewModel,
                    trackPageViewPath = "Menu/Bike/false",
                    onSearchHistoryClicked = {
                        if (!this@BikeScreenFragment.findNavController().popBackStack()) {
                            homeViewModel.navigate(MapNavigationTarget.ShowMap())
                        }
                    },
                    onPoiItemClicked = { place: Place ->
                        homeViewModel.navigate(MapNavigationTarget.ShowMap(place = place))
                    },
                    openBookmarkList = {
                        homeViewModel.navigate(MapNavigationTarget.ShowMap(openFavorites = true))
                    },
                )
            }
        }
    }
}
