package fr.selberex.android.fragment.signin

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentSignInBinding
import fr.selberex.android.extension.backPressedEvents
import fr.selberex.android.extension.clicks
import fr.selberex.android.ui.WebViewSelberexClient
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Keycloak sign-in page in a web view, opened with this session's PKCE challenge; its redirect
 * (selberex://app?code=...) is exchanged for the tokens, then the phone card is linked (argument:
 * redirectToBuyTickets).
 */
@AndroidEntryPoint(Fragment::class)
class SignInFragment : Hilt_SignInFragment(R.layout.fragment_sign_in) {

    private val binding: FragmentSignInBinding by viewBinding()
    private val viewModel: SignInViewModel by viewModels()
    private val webViewClient = WebViewSelberexClient()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scope = viewLifecycleOwner.lifecycleScope
        val isCurrent = { findNavController().currentDestination?.id == R.id.signInFragment }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = webViewClient

        viewModel.bind(
            webViewClient.queryParameters,
            webViewClient.onURL,
            backPressedEvents(requireActivity(), viewLifecycleOwner),
            binding.passEasyDialogNegativeButton.clicks()
        )
        binding.webView.loadUrl(viewModel.url)

        viewModel.sharedBack.filter { isCurrent() }.onEach { findNavController().popBackStack() }.launchIn(scope)
        viewModel.sharedContactUs
            .onEach { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            .launchIn(scope)
        // Card check and linking run behind the loader; a failed link shows the error and its retry
        viewModel.sharedRetry
            .onEach {
                binding.containerError.isVisible = false
                binding.contentLoader.isVisible = true
            }.launchIn(scope)
        viewModel.onError
            .onEach {
                binding.contentLoader.isVisible = false
                binding.containerError.isVisible = true
            }.launchIn(scope)
        viewModel.sharedLink
            .filter { isCurrent() }
            .onEach {
                findNavController().navigate(
                    if (arguments?.getBoolean("redirectToBuyTickets") == true) SignInFragmentDirections.actionToBuyTickets()
                    else SignInFragmentDirections.actionToAccount()
                )
            }.launchIn(scope)
    }
}
