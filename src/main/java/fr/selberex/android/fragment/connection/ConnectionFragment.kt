package fr.selberex.android.fragment.connection

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentConnectionBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Chooser between sign in and sign up (arguments: directLogin, redirectToBuyTickets).
 */
@AndroidEntryPoint(Fragment::class)
class ConnectionFragment : Hilt_ConnectionFragment(R.layout.fragment_connection) {

    private val binding: FragmentConnectionBinding by viewBinding()
    private val viewModel: ConnectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        val redirectToBuyTickets = arguments?.getBoolean("redirectToBuyTickets") ?: false

        viewModel.sharedClose
            .filter { findNavController().currentDestination?.id == R.id.connectionFragment }
            .onEach { findNavController().popBackStack() }
            .launchIn(scope)
        viewModel.sharedGoToSignIn
            .filter { findNavController().currentDestination?.id == R.id.connectionFragment }
            .onEach { findNavController().navigate(ConnectionFragmentDirections.actionToSignIn(redirectToBuyTickets)) }
            .launchIn(scope)
        viewModel.sharedGoToSignUp
            .filter { findNavController().currentDestination?.id == R.id.connectionFragment }
            .onEach { findNavController().navigate(ConnectionFragmentDirections.actionToSignUp(redirectToBuyTickets)) }
            .launchIn(scope)
        viewModel.sharedAlertMessage
            .onEach { AlertDialogView().showAutoDismissDialog(requireContext(), ToastFeedBack(requireContext(), it)) }
            .launchIn(scope)

        // Each button is read by two pipelines of the view model: one click listener, shared
        viewModel.bind(
            binding.backButton.clicks(),
            binding.buttonSignin.clicks().shareIn(scope, SharingStarted.Lazily),
            binding.buttonSignup.clicks().shareIn(scope, SharingStarted.Lazily),
            flowOf(arguments?.getBoolean("directLogin")),
            null
        )
    }
}
