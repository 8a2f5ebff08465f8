/*
 * Shows the communication settings screen and connects its views to CommunicationViewModel. When
 * the view is created, it sends the back-button clicks to the view model as one stream. Taps on
 * the row and on the switch go as a second, shared stream. The view model's outputs then drive the
 * screen: a close event navigates up, and each toggle value sets the switch.
 */
package fr.selberex.android.fragment.settings.communication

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
import fr.selberex.android.databinding.FragmentCommunicationBinding
import fr.selberex.android.fragment.communication.CommunicationViewModel
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.ensureClickable
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class CommunicationFragment : Hilt_CommunicationFragment( R.layout.fragment_communication){

    /**
     * Bound to the view inflated from the constructor's layout, so it is only valid between view
     * creation and destruction.
     */
    private val binding: FragmentCommunicationBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the fragment, so the same instance survives configuration changes while views are
     * recreated.
     */
    private val viewModel: CommunicationViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.ensureClickable()
        // Row and switch taps are merged, so both act as the same toggle input; buffer lets taps
        // queue if downstream is slow.
        viewModel.bind(
            binding.backButton.clicks(),
            merge(binding.constraintLayout.clicks(), binding.switchCommunication.clicks()).buffer()
        )
        // Collected in the view's lifecycle scope, so collectors from earlier views end when the
        // view is destroyed.
        viewModel.sharedClose.onEach {
            // Pops back to the previous destination in the navigation graph.
            findNavController().navigateUp()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.toggleComm.onEach {
            // The switch shows whatever value the view model emits, not the state the user's tap
            // produced.
            binding.switchCommunication.isChecked = it
        }.launchIn(lifecycleScope)
    }
}
