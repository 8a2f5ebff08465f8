/*
 * Connects the logout screen's buttons to LogoutViewModel and turns the view model's output flows
 * into navigation, dialogs and label text. Back and cancel taps are merged into one input and
 * validate taps into a second, both handed to bindInputs before bindOutputs subscribes to the
 * results. Every collection runs in the view lifecycle's scope.
 */
package fr.selberex.android.fragment.logout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentLogoutBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@AndroidEntryPoint(Fragment::class)
class LogoutFragment : Hilt_LogoutFragment(R.layout.fragment_logout) {

    private val binding: FragmentLogoutBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: LogoutViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and cancel share one meaning, so they are merged; buffer() lets taps queue instead
        // of suspending the click flows while the view model is busy.
        viewModel.bindInputs(
            merge(
                binding.logoutBack.clicks(),
                binding.logoutCancel.clicks()
            ).buffer(),
            binding.logoutValidate.clicks().shareIn(viewLifecycleOwner.lifecycleScope, SharingStarted.Lazily, 1)
        )
        bindOutputs()
    }

    private fun bindOutputs() {
        // Only react while this fragment is still the current destination
        viewModel.sharedBack
            .filter { findNavController().currentDestination?.id == R.id.logoutFragment }
            .onEach { findNavController().navigateUp() }
            .collectIn(viewLifecycleOwner.lifecycleScope)

        // The destination check matters here because navigating an action from another destination
        // throws in the Navigation library.
        viewModel.sharedLogout
            .filter { findNavController().currentDestination?.id == R.id.logoutFragment }
            .onEach { findNavController().navigate(LogoutFragmentDirections.actionLogout()) }
            .collectIn(viewLifecycleOwner.lifecycleScope)

        // Each error value is wrapped in a ToastFeedBack and shown as a dialog that dismisses
        // itself.
        viewModel.sharedError
            .onEach { toast ->
                AlertDialogView().showAutoDismissDialog(
                    requireContext(),
                    ToastFeedBack(requireContext(), toast)
                )
            }
            .collectIn(viewLifecycleOwner.lifecycleScope)

        // Each new message replaces the label's text.
        viewModel.sharedInformationMessage
            .onEach { message ->
                binding.paymentErrorInfo.text = message
            }
            .collectIn(viewLifecycleOwner.lifecycleScope)
    }
}
