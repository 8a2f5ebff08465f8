/*
 * Shows the purchase history screen: back-button clicks go to the view model, and its sharedClose
 * emissions trigger the activity's back navigation, while each emission of the cell list rebuilds
 * the list adapter. Both flows are collected in the fragment's lifecycleScope.
 */
package fr.selberex.android.fragment.hce.history

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHcePurchaseHistoryBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.debounceClicks
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class HcePurchaseHistoryFragment :
    Hilt_HcePurchaseHistoryFragment(R.layout.fragment_hce_purchase_history) {

    private val binding by viewBinding(FragmentHcePurchaseHistoryBinding::bind)
    private val viewModel by viewModels<HcePurchaseHistoryViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.debounceClicks()
        // The screen is closed only by sharedClose emitting, not by the click itself.
        viewModel.collectOnClose(binding.backButton.clicks())
        viewModel.sharedClose.onEach { requireActivity().onBackPressed() }.collectIn(lifecycleScope)
        viewModel.getCells().onEach {
            // A new adapter replaces the old one on every emission.
            binding.historyList.adapter = HcePurchaseHistoryAdapter(it, requireActivity())
            // The title is shown only when there are no cells.
            binding.title.isVisible = it.isEmpty()
        }.collectIn(lifecycleScope)
    }
}
