package fr.selberex.android.fragment.performance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import compose.ComposeHost
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.screen.settings.performance.PerformanceScreen

@AndroidEntryPoint(Fragment::class)
class PerformanceFragment : Hilt_PerformanceFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeHost.createView(fragment = this) {
            PerformanceScreen(onBack = { findNavController().navigateUp() })
        }
    }
}
