/*
 * Shows a list of subway entrances and connects it to SubwayAccessViewModel. Back-button clicks
 * and system back presses are merged into one buffered flow and passed to the view model's bind.
 * The view model answers with three flows: close events navigate up, non-empty entrance lists
 * replace the adapter's contents, and alert messages are wrapped in ToastFeedBack and shown in a
 * dialog. All three are collected through collectIn on the fragment's lifecycleScope.
 */
package fr.selberex.android.fragment.subwayaccess

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentSubwayAccessBinding
import fr.selberex.android.extension.backPressed
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.setupBackButton
import fr.selberex.android.ui.AlertDialogView
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class SubwayAccessFragment :
    Hilt_SubwayAccessFragment(R.layout.fragment_subway_access) {

    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not
     * removal of the fragment.
     */
    private val viewModel: SubwayAccessViewModel by viewModels()
    private val binding: FragmentSubwayAccessBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setupBackButton()
        // The adapter starts empty, so the first update removes 0 items and then inserts the whole
        // new list.
        binding.lineList.adapter = SubwayAccessAdapter(listOf())
        binding.lineList.addItemDecoration(
            DividerItemDecoration(binding.lineList.context, DividerItemDecoration.VERTICAL)
        )
        // buffer() lets the merged back events queue up instead of suspending their sources while
        // bind's consumer is busy.
        viewModel.bind(
            merge(
                binding.backButton.clicks(),
                requireActivity().backPressed(viewLifecycleOwner)
            ).buffer()
        )

        viewModel.sharedClose
            .onEach {
                NavHostFragment.findNavController(this).navigateUp()
            }
            .collectIn(lifecycleScope)

        // Empty lists are dropped, so the entrances already shown stay on screen.
        viewModel.sharedUnavailableEntrances
            .filter { it.isNotEmpty() }
            .onEach {
                // Waits 200 ms before each swap.
                delay(200)
                // Notified before the list is replaced so the removed count is the old size.
                (binding.lineList.adapter as? SubwayAccessAdapter)?.notifyItemRangeRemoved(
                    0,
                    (binding.lineList.adapter as SubwayAccessAdapter).entrances.size
                )
                (binding.lineList.adapter as? SubwayAccessAdapter)?.entrances = it
                (binding.lineList.adapter as? SubwayAccessAdapter)?.notifyItemRangeInserted(0, it.size)
            }
            .collectIn(lifecycleScope)

        viewModel.showAlert
            .map { ToastFeedBack(requireContext(), it) }
            .onEach {
                // A new AlertDialogView is created for each alert.
                AlertDialogView().showAutoDismissDialog(
                    requireContext(),
                    it
                )
            }
            .collectIn(lifecycleScope)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
