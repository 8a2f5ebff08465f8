/*
 * Hosts the Compose language settings screen in a navigation fragment and turns the screen's
 * single boolean callback into navigation. A true value relaunches HomeActivity as a new, cleared
 * task, and false moves up the navigation graph.
 */
package fr.selberex.android.fragment.settings.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.ComposeHost
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.screen.settings.language.LanguageScreen

@AndroidEntryPoint(Fragment::class)
class LanguageFragment : Hilt_LanguageFragment(R.layout.fragment_language) {
    /**
     * Returns a ComposeView from ComposeHost instead of calling super, so the layout resource
     * given to the constructor is never inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeHost.createView(fragment = this) {
            LanguageScreen {
                if (it) {
                    // requireContext throws if the callback fires after the fragment has been
                    // detached.
                    val homeIntent = Intent(requireContext(), HomeActivity::class.java)
                    // Clearing the task drops the screens shown in the old language, so the app
                    // restarts from the home activity.
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(homeIntent)
                } else {
                    findNavController().navigateUp() /* Simple back/up */
                }
            }
        }
    }
}
