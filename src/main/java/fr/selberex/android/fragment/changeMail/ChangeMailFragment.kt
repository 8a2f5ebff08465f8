/*
 * Shows the mail-change web page in a WebView and returns to the previous screen when the view
 * model signals it. onViewCreated configures the WebView and hands the client's URL events and
 * back presses to the view model. It then loads the view model's URL and listens to sharedBack.
 */
package fr.selberex.android.fragment.changeMail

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

@AndroidEntryPoint(Fragment::class)
class ChangeMailFragment: Hilt_ChangeMailFragment(R.layout.fragment_change_mail) {

    //region Members
    private val binding: FragmentChangeMailBinding by viewBinding()
    private val viewModel: ChangeMailViewModel by viewModels()
    //endregion

    //region Members lifecycle methods
    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is cleared on destroy as well as before loading, so page data is not kept
        // between visits.
        binding.webView.clearCache(true)
    }
    //endregion

    //region Members init methods
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.clearCache(true)
        // The same client instance is passed to bind below, so its onURL events come from this
        // WebView.
        binding.webView.webViewClient = webViewClient

        viewModel.bind(
            webViewClient.onURL,
            backPressedEvents(requireActivity(), viewLifecycleOwner),
        )

        binding.webView.loadUrl(viewModel.url)

        // The destination check skips the pop once navigation has already left this fragment, so a
        // different screen is never popped.
        viewModel.sharedBack
            .filter { findNavController().currentDestination?.id == R.id.changeMailFragment }
            .onEach { findNavController().popBackStack() }
            .launchIn(lifecycleScope)

    }
    //endregion

    //region Inner definitions
    private val webViewClient: WebViewSelberexClient = WebViewSelberexClient()
    //endregion
}
