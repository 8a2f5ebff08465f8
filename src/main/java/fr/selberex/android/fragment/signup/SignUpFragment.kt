package fr.selberex.android.fragment.signup

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentSignUpBinding
import fr.selberex.android.ui.WebViewSelberexClient
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Keycloak registration page in a web view; its PDF links open outside.
 */
@AndroidEntryPoint(Fragment::class)
class SignUpFragment : Hilt_SignUpFragment(R.layout.fragment_sign_up) {

    private val binding: FragmentSignUpBinding by viewBinding()
    private val viewModel: SignUpViewModel by viewModels()
    private val webViewClient = WebViewSelberexClient()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.webViewClient = webViewClient
        viewModel.bind(webViewClient.onURL)
        binding.webview.loadUrl(viewModel.url)

        viewModel.sharedBack
            .filter { findNavController().currentDestination?.id == R.id.signUpFragment }
            .onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sharedOpenPDFURL
            .onEach { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
