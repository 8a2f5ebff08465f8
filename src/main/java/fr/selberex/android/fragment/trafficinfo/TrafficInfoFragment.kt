/*
 * Shows traffic information as an expandable list that can be filtered by scope and searched.
 * Touch inputs are handed to TrafficInfoViewModel.bind in one call: the three scope buttons, a
 * merged back stream, the search text and the adapter's share and alert clicks. The fragment then
 * collects the view model's shared flows to restyle the scope buttons, refresh the list, pop the
 * back stack, announce errors, open a share chooser and show alert confirmations. expandedGroup is
 * shared by the filter handler and the expand listener, so that at most one group stays open.
 */
package fr.selberex.android.fragment.trafficinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentTrafficInfoBinding
import fr.selberex.android.extension.announce
import fr.selberex.android.extension.applyButtonStyle
import fr.selberex.android.extension.backPressedFlow
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.textChanges
import fr.selberex.android.model.Line
import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * With the base class given explicitly, the class extends the generated Hilt_TrafficInfoFragment,
 * which receives the layout id for inflation.
 */
@AndroidEntryPoint(Fragment::class)
class TrafficInfoFragment : Hilt_TrafficInfoFragment(R.layout.fragment_traffic_info) {

    private val binding: FragmentTrafficInfoBinding by viewBinding()

    private val viewModel: TrafficInfoViewModel by viewModels()
    /**
     * Position of the group last expanded in trafficListView, or null until any group has been
     * expanded.
     */
    private var expandedGroup: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with no items; sharedTrafficVMs replaces them later.
        val trafficAdapter = TrafficAdapter(emptyList())
        binding.trafficListView.setAdapter(trafficAdapter)
        binding.backButton.applyButtonStyle()
        // The safe casts turn a missing or wrongly typed "line" or "info" argument into null. Back
        // button clicks and system back presses are merged into one stream, and buffer lets that
        // stream queue emissions instead of suspending.
        viewModel.bind(
            arguments?.get("line") as? Line,
            arguments?.get("info") as? String,
            binding.segmentedButtonAll.clicks(),
            binding.segmentedButtonPriority.clicks(),
            binding.segmentedButtonLine.clicks(),
            merge(
                binding.backButton.clicks(),
                requireActivity()
                    .backPressedFlow(viewLifecycleOwner)
            ).buffer(),
            binding.searchFullInput.textChanges(),
            trafficAdapter.onShareClick,
            trafficAdapter.onAlertClick
        )
        // No scope looks selected until sharedFilterButtonClick first emits.
        binding.segmentedButtonAll.background = null
        binding.segmentedButtonPriority.background = null
        binding.segmentedButtonLine.background = null
        // Each scope change first collapses the open group, or group 0 if none was opened. The
        // chosen button then gets the grey background and white text, and the other two get no
        // background and black text. For example, PRIORITY leaves All and Line plain with black
        // text.
        viewModel.sharedFilterButtonClick.onEach {
            binding.trafficListView.collapseGroup(expandedGroup ?: 0)
            binding.segmentedButtonAll.background =
                if (it == TrafficScopeEnum.ALL) AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.background_button_grey
                ) else null
            binding.segmentedButtonPriority.background =
                if (it == TrafficScopeEnum.PRIORITY) AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.background_button_grey
                ) else null
            binding.segmentedButtonLine.background =
                if (it == TrafficScopeEnum.LINE) AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.background_button_grey
                ) else null
            binding.segmentedButtonAll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it == TrafficScopeEnum.ALL) R.color.white else R.color.black
                )
            )
            binding.segmentedButtonPriority.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it == TrafficScopeEnum.PRIORITY) R.color.white else R.color.black
                )
            )
            binding.segmentedButtonLine.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (it == TrafficScopeEnum.LINE) R.color.white else R.color.black
                )
            )
        }.launchIn(lifecycleScope)
        viewModel.sharedClose.onEach {
            findNavController().popBackStack()
        }.launchIn(lifecycleScope)
        // The whole list is swapped and redrawn on each emission.
        viewModel.sharedTrafficVMs.onEach { items ->
            trafficAdapter.items = items
            trafficAdapter.notifyDataSetChanged()
            // Expanding here fires the expand listener, which collapses any other open group.
            items.firstOrNull { it.isOpen }?.let {
                binding.trafficListView.expandGroup(items.indexOf(it))
            }
            // indexOfFirst returns -1 when no item is open, and in that case no scroll happens.
            items.indexOfFirst { it.isOpen }.let {
                if (it != -1) {
                    binding.trafficListView.smoothScrollToPositionFromTop(it, 0)
                }
            }

        }.launchIn(lifecycleScope)
        // Keep only one group expanded at a time
        binding.trafficListView.setOnGroupExpandListener { groupPosition ->
            if (expandedGroup != null && expandedGroup != groupPosition) {
                // This runs before expandedGroup is reassigned, so it collapses the group that was
                // open before.
                binding.trafficListView.collapseGroup(expandedGroup!!)
            }
            expandedGroup = groupPosition
        }

        viewModel.sharedTrafficError.onEach {
            // The error is read out through accessibility as its toString text.
            requireView().announce(it.toString())
        }.launchIn(lifecycleScope)
        // Each emission is a pair, and share_message is formatted with its second value first,
        // then its first.
        viewModel.sharedInfoShare.onEach {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(
                Intent.EXTRA_TEXT,
                String.format(
                    requireActivity().getString(R.string.share_message), it.second, it.first
                )
            )
            sendIntent.type = "text/plain"

            startActivity(
                Intent.createChooser(
                    sendIntent,
                    getString(R.string.info_traffic_share)
                )
            )
        }.launchIn(lifecycleScope)
        // true selects the alert-added message and false the alert-removed one.
        viewModel.sharedAlert.onEach {
            AlertDialogView().showAutoDismissDialog(
                requireContext(),
                ToastFeedBack(
                    requireContext(),
                    ToastFeedBackModel(
                        if (it) R.string.tAddAlert else R.string.tRemoveAlert,
                        R.drawable.ic_ok
                    )
                )
            )
        }.launchIn(lifecycleScope)
        // The adapter emits a list position, and that position is scrolled to the top of the list.
        trafficAdapter.onAdapterClick.onEach {
            binding.trafficListView.smoothScrollToPositionFromTop(it, 0)
        }.launchIn(lifecycleScope)
    }
}
