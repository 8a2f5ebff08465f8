/*
 * Hosts the licence Compose screen in a fragment whose only navigation is stepping back up from
 * the licence destination.
 */
package fr.selberex.android.fragment.settings.licence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.ComposeHost
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import licence.LicenceScreen

@AndroidEntryPoint(Fragment::class)
class LicenceFragment : Hilt_LicenceFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeHost.createView(fragment = this) {
            LicenceScreen(
                onClickBack = {
                    if (findNavController().currentDestination?.id == R.id.licenceFragment) {
                        findNavController().navigateUp()
                    }
                },
            )
        }
    }
}
