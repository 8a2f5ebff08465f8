package fr.selberex.android.fragment.historical

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Search-history setting: keep the history or not, and clear it.
 */
@AndroidEntryPoint(Fragment::class)
class HistoricalFragment : Hilt_HistoricalFragment(R.layout.fragment_historical) {
    private val viewModel: HistoricalViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val switch = view.findViewById<SwitchCompat>(R.id.history_toggle_switch)
        val label = view.findViewById<TextView>(R.id.history_state_label)
        viewModel.bind(
            view.findViewById<View>(R.id.backButton).clicks(),
            switch.clicks(),
            view.findViewById<View>(R.id.history_clear_button).clicks()
        )
        viewModel.sharedClose.onEach { findNavController().navigateUp() }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sharedHistoryState.filterNotNull().onEach {
            switch.isChecked = it
            label.setText(if (it) R.string.history_enabled else R.string.history_disabled)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sharedClearSuccess.onEach {
            Toast.makeText(requireContext(), R.string.history_cleared, Toast.LENGTH_SHORT).show()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
