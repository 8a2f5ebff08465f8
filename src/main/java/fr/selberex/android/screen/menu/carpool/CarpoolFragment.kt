/*
 * Shows the StartScreen composable inside a ComposeView and turns its three callbacks into
 * navigation requests on the activity-scoped HomeViewModel. Each request targets the map with
 * different arguments: none, a selected place, or a carpool filter toggle.
 */
package fr.selberex.android.screen.menu.carpool

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import composeview.contentView
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import app.common.NavigationTarget
import start.StartScreen
import ui.start.StartViewModel

@AndroidEntryPoint
class CarpoolFragment : Hilt_CarpoolFragment() {

    /**
     * Lazy, so the lookup waits until a screen callback first fires. Keying it to the host
     * activity returns the instance held by that activity's ViewModelStore.
     */
    private val homeViewModel: HomeViewModel by lazy { createHomeViewModel() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView {
        // Resolved against the nearest ViewModelStoreOwner in composition, unlike homeViewModel,
        // which is tied to the activity.
        val startViewModel: StartViewModel = hiltViewModel()

        StartScreen(
            startViewModel = startViewModel,
            screenName = "Menu/Carpool",
            onResetFilters = { homeViewModel.navigate(NavigationTarget.Map()) },
            onPlaceSelected = { place ->
                homeViewModel.navigate(NavigationTarget.Map(selectedPlace = place))
            },
            onToggleCarpoolFilter = {
                homeViewModel.navigate(NavigationTarget.Map(shouldToggleCarpoolFilter = true))
            }
        )
    }

    private fun createHomeViewModel(): HomeViewModel {
        // Precondition: the fragment must be attached to a HomeActivity when this runs, or the
        // cast throws.
        val hostActivity = activity as HomeActivity
        return ViewModelProvider(hostActivity)[HomeViewModel::class.java]
    }
}
