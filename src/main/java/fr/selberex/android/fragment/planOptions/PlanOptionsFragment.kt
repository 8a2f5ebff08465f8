package fr.selberex.android.fragment.planOptions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentPlanOptionsBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.fragment.displayMode.DisplayModeFragment
import fr.selberex.android.listener.RefreshListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Map options: the kinds of places the map shows, each with its display mode (near, far, hidden);
 * a kind opens its display mode chooser over the list, which refreshes the list on each change.
 */
@AndroidEntryPoint(Fragment::class)
class PlanOptionsFragment : Hilt_PlanOptionsFragment(R.layout.fragment_plan_options), RefreshListener {

    private val binding: FragmentPlanOptionsBinding by viewBinding()
    private val viewModel: PlanOptionsViewModel by viewModels()
    private val adapter = PlanOptionsAdapter(emptyList())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.planOptionsList.layoutManager = LinearLayoutManager(requireContext())
        binding.planOptionsList.adapter = adapter

        viewModel.bind(binding.backButton.clicks(), adapter.onClickLine)
        viewModel.sharedClose.onEach { findNavController().navigateUp() }.launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.sharedPOI.onEach {
            adapter.elements = it
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        childFragmentManager.fragments.filterIsInstance<DisplayModeFragment>().forEach { it.listener = this }
        viewModel.selectedPOI.onEach { type ->
            val displayMode = DisplayModeFragment(type).also { it.listener = this }
            childFragmentManager.beginTransaction().add(R.id.parent, displayMode).addToBackStack(null).commit()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onRefresh() {
        viewModel.refresh()
    }
}
