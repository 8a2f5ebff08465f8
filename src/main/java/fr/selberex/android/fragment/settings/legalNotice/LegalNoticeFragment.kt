/*
 * Hosts the legal notice Compose screen in a fragment and maps its back, licence and system
 * callbacks to navigation calls. The two forward moves use the actions from LegalNoticeDirections.
 */
package fr.selberex.android.fragment.settings.legalNotice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.ComposeHost
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.screen.settings.legalNotice.LegalNoticeScreen

@AndroidEntryPoint(Fragment::class)
class LegalNoticeFragment : Hilt_LegalNoticeFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeHost.createView(fragment = this) {
            LegalNoticeScreen(
                onClickBack = {
                    if (findNavController().currentDestination?.id == R.id.legalNoticeFragment) {
                        findNavController().navigateUp()
                    }
                },
                onClickLicence = {
                    if (findNavController().currentDestination?.id == R.id.legalNoticeFragment) {
                        findNavController().navigate(LegalNoticeDirections.toLicence())
                    }
                },
                onClickSystem = {
                    if (findNavController().currentDestination?.id == R.id.legalNoticeFragment) {
                        findNavController().navigate(LegalNoticeDirections.toSystem())
                    }
                },
            )
        }
    }
}
