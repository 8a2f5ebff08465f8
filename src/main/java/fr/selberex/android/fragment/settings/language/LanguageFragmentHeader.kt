/*
 * Shows the language header from a view binding and handles its back button. The binding is
 * inflated in onCreate, which the fragment lifecycle runs before onCreateView, so the root it
 * returns already exists. onViewCreated then wires the button's click flow. The relaunch flag
 * decides what a click does: restart at the home activity, or step back in the navigation graph.
 */
package fr.selberex.android.fragment.settings.language

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentLanguageHeaderBinding
import fr.selberex.android.R
import fr.selberex.android.activity.home.HomeActivity
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.expandTouchArea
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class LanguageFragmentHeader(
    val relaunch: Boolean = false,
) : Hilt_LanguageFragmentHeader(R.layout.fragment_language_header) {
    /**
     * Set in onCreate, and reading it any earlier throws because it is lateinit.
     */
    private lateinit var binding: FragmentLanguageHeaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentLanguageHeaderBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.expandTouchArea()
        // Each click the flow emits runs the branch below. Collection runs in the fragment's
        // lifecycleScope, so it stops when that scope is cancelled on destroy.
        binding.backButton.clicks().onEach {
            if(relaunch) {
                val homeIntent = Intent(requireContext(), HomeActivity::class.java)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                startActivity(homeIntent)
            } else {
                findNavController().navigateUp() /* Simple back/up */
            }
        }.launchIn(scope = lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout = binding.root
}
