/*
 * Turns taps on the HCE enable button into events on a public shared flow that other code can
 * collect, wiring the button anew each time the fragment's view is created.
 */
package fr.selberex.android.fragment.hce.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceWelcomeBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.forwardTo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn

class WelcomeFragment : Fragment(R.layout.fragment_hce_welcome) {

    private val binding by viewBinding<FragmentHceWelcomeBinding>()
    private val viewModel: WelcomeViewModel by viewModels()

    /**
     * With no replay and no buffer, a click made while nobody collects is dropped, and emitting
     * suspends until every current collector has taken the event.
     */
    private val creationClicksChannel = MutableSharedFlow<Unit>()
    /**
     * This is a read-only view, so collectors can observe clicks but cannot emit them.
     */
    val onCreationClicks = creationClicksChannel.asSharedFlow()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is valid only while the view exists, so the click wiring waits until here.
        with(binding) {
            // Collection runs in the view lifecycle's lifecycleScope, so it stops when the view is
            // destroyed.
            buttonHceEnable.clicks().forwardTo(creationClicksChannel).launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }
}
