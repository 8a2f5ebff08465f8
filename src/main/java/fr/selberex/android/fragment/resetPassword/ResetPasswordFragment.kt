package fr.selberex.android.fragment.resetPassword

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentChangeMailBinding
import fr.selberex.android.extension.backPressedEvents
import fr.selberex.android.ui.WebViewSelberexClient
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The Keycloak password page of the account in a web view (the change-mail layout: one web view).
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_change_mail) {

    private val binding: FragmentChangeMailBinding by viewBinding()
    private val viewModel: ResetPasswordViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewSelberexClient()
        viewModel.bind(backPressedEvents(requireActivity(), viewLifecycleOwner))
        binding.webView.loadUrl(viewModel.url)

        viewModel.sharedBack
            .filter { findNavController().currentDestination?.id == R.id.resetPasswordFragment }
            .onEach { findNavController().popBackStack() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
