/*
 * Hosts the Citiz menu as Compose content. It shows StartScreen with a start view model obtained
 * from Hilt, and it turns the back, place and alert callbacks into map navigation requests on the
 * activity's HomeViewModel.
 */
package fr.selberex.android.screen.menu.citiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import compose.setContent
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import app.common.MapNavigationTarget
import ui.StartScreen
import ui.start.StartViewModel

class CitizScreenFragment : Fragment() {

    /**
     * The activity is cast lazily, only when a callback first uses it. The fragment must be hosted
     * by HomeActivity, or that cast throws.
     */
    private val homeViewModel by lazy { ViewModelProvider(activity as HomeActivity)[HomeViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = setContent {
        val startViewModel: StartViewModel = hiltViewModel()
        StartScreen(
            viewModel = startViewModel,
            title = "Menu/Citiz",
            onBackPressed = {
                if (!findNavController().popBackStack()) {
                    homeViewModel.navigate(MapNavigationTarget.Navigate())
                }
            },
            onPlaceSelected = { place -> homeViewModel.navigate(MapNavigationTarget.Navigate(place = place)) },
            onAlertRequested = { homeViewModel.navigate(MapNavigationTarget.Navigate(alertRequested = true)) }
        )
    }
}
