/*
 * Shows the alert settings screen as Compose content inside a fragment, and sends the screen's
 * back action to the view model shared with the hosting home activity.
 */
package fr.selberex.android.fragment.settings.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.activity.home.HomeViewModel
import fr.selberex.android.screen.settings.alert.AlertParamScreen

@AndroidEntryPoint
class AlertParamFragment : Hilt_AlertParamFragment(R.layout.fragment_alert) {

    /**
     * This is resolved on first access, which happens only after the fragment is attached. Because
     * it is scoped to the activity, it is the same instance the activity gets. The cast throws if
     * the host is not a HomeActivity.
     */
    private val homeViewModel: HomeViewModel by lazy {
        val homeActivity = activity as HomeActivity
        ViewModelProvider(homeActivity)[HomeViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Passing a method reference means each back press calls onBack on that shared
                // view model.
                AlertParamScreen(onBack = homeViewModel::onBack)
            }
        }
    }
}
