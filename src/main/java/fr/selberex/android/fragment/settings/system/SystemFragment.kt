/*
 * Shows a system information screen with app and device details, a support number and a button
 * that composes a support email. The back and send click streams go to SystemViewModel through
 * bind. The fragment then reacts to its sharedClose flow by navigating up and to its
 * sharedSendMail flow by opening a send intent.
 */
package fr.selberex.android.fragment.settings.system

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentSystemBinding
import fr.selberex.android.extension.applyRipple
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.system.SystemViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class SystemFragment : Hilt_SystemFragment(R.layout.fragment_system) {

    private val binding by viewBinding<FragmentSystemBinding>()
    /**
     * Scoped to this fragment, so the view model survives view recreation but not the fragment
     * itself.
     */
    private val viewModel: SystemViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.applyRipple()
        viewModel.bind(
            binding.backButton.clicks(),
            binding.buttonSend.clicks()
        )
        // Only navigate up while this screen is the current destination
        viewModel.sharedClose
            .filter { findNavController().currentDestination?.id == R.id.systemFragment }
            .onEach { findNavController().navigateUp() }
            .launchIn(lifecycleScope)

        // These values are read once per view creation and never refreshed while the view lives.
        binding.run {
            textViewAppVersion.text = viewModel.appVersion
            textViewManufacturer.text = viewModel.manufacturer
            textViewModel.text = viewModel.phoneModel
            textViewAndroidVersion.text = viewModel.osVersion
            textViewProduct.text = viewModel.product
        }

        // Collected as a flow rather than read once, so a later value replaces the shown support
        // number.
        viewModel.supportNumber.onEach { binding.textViewSupportHCE.text = it }.launchIn(lifecycleScope)

        viewModel.sharedSendMail
            .onEach { text ->
                with(Intent(Intent.ACTION_SEND)) {
                    // A plain text type lets any app that accepts shared text match, not only mail
                    // clients.
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("support@transit.example")
                    )
                    putExtra(Intent.EXTRA_SUBJECT, getString(R.string.system))
                    putExtra(Intent.EXTRA_TEXT, text)
                    // resolveActivity returns null when no app handles the intent, so
                    // startActivity is skipped instead of throwing.
                    resolveActivity(requireContext().packageManager)?.also {
                        startActivity(this)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Adds nothing beyond the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
