/*
 * Hosts the start screen in a ComposeView, giving it a Hilt-scoped view model, a fixed title and
 * the planner model from the fragment arguments. On back, the fragment pops its own back stack
 * first, and only when that fails asks the activity-shared home view model to dismiss the form
 * towards the map.
 */
package fr.selberex.android.screen.journeyForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.NavigationTarget
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.model.journey.JourneyPlannerModel
import ui.start.StartScreen
import ui.start.StartViewModel

@AndroidEntryPoint
class JourneyFormFragment : Hilt_JourneyFormFragment() {

    /**
     * Lazy so the activity is read only on first back handling; the cast fails if the host is not
     * a HomeActivity.
     */
    private val homeViewModel by lazy {
        val exploreActivity = activity as HomeActivity
        ViewModelProvider(exploreActivity).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // A missing or non-JourneyPlannerModel "planner" argument reaches the screen as
                // null.
                StartScreen(
                    viewModel = hiltViewModel<StartViewModel>(),
                    title = "Map/JourneyForm",
                    plannerModel = arguments?.get("planner") as? JourneyPlannerModel,
                    onBackHandled = {
                        // Nothing left to pop: hand navigation back to the home screen
                        if (!findNavController().popBackStack()) {
                            homeViewModel.onJourneyFormDismiss(NavigationTarget.Map())
                        }
                    }
                )
            }
        }
    }
}
