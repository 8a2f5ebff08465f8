/*
 * Shows the alert settings screen as a RecyclerView with a network row followed by one row per
 * line. Back clicks and the adapter's switch flows go into AlertViewModel.bind. The fragment then
 * collects the view model's close, lines and network-alert flows to navigate up and refresh the
 * rows.
 */
package fr.selberex.android.fragment.alert

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentAlertBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.disableClickFeedback
import fr.selberex.android.fragment.linesmapping.LineViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class AlertParamFragment : Hilt_AlertParamFragment(R.layout.fragment_alert) {

    private val binding: FragmentAlertBinding by viewBinding()
    private val viewModel: AlertViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty, so only the network row shows until sharedLines delivers the first list.
        val lines: MutableList<LineViewModel> = ArrayList()
        val alertParamAdapter = AlertParamAdapter(requireContext(), lines)
        binding.alertRecyclerview.adapter = alertParamAdapter

        // bind launches its collectors in viewModelScope, so the toggle flows are observed for as
        // long as the view model lives.
        viewModel.bind(
            binding.backButton.clicks(),
            alertParamAdapter.onSwitchAlert,
            alertParamAdapter.onSwitchNetworkAlert,
        )

        binding.backButton.disableClickFeedback()

        // Each close emission pops one destination from the back stack.
        viewModel.sharedClose.onEach {
            NavHostFragment
                .findNavController(this)
                .navigateUp()
        }.launchIn(lifecycleScope)

        viewModel.sharedLines.onEach { lineViewModels ->
            val previousCount = alertParamAdapter.elements.size
            (binding.alertRecyclerview.adapter as? AlertParamAdapter)?.elements = lineViewModels
            // previousCount must be read before elements is replaced. Every old row is reported
            // removed and every new row inserted after the network row at position 0, so with
            // 5 old and 3 new lines this sends remove(1, 5) and then insert(1, 3).
            alertParamAdapter.notifyItemRangeRemoved(1, previousCount)
            alertParamAdapter.notifyItemRangeInserted(1, lineViewModels.size)
        }.launchIn(lifecycleScope)

        // Forwards every network alert state, whether it comes from a toggle or from the stored
        // status, to the adapter's network row.
        viewModel.sharedNetworkAlert.onEach { alert ->
            (binding.alertRecyclerview.adapter as? AlertParamAdapter)?.refreshNetworkAlert(alert)
        }.launchIn(lifecycleScope)

    }
}
