/*
 * Shows the tutorial as a swipeable pager with a tab strip and wires it to TutorialViewModel. The
 * fragment sends close-button clicks, back presses and page changes into the view model. It then
 * navigates up when the view model emits on its close flow, and shows or hides the close button
 * from its item flow. Both collectors run in the view lifecycle scope, so they stop when the view
 * is destroyed.
 */
package fr.selberex.android.fragment.tutorial

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentTutorialBinding
import fr.selberex.android.extension.backPressed
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.pageChange
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class TutorialFragment : Hilt_TutorialFragment(R.layout.fragment_tutorial) {

    private val binding: FragmentTutorialBinding by viewBinding()
    private val viewModel: TutorialViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close clicks and back presses are merged into one flow, so the view model sees either of
        // them as a single close request.
        viewModel.bind(
            merge(
                binding.close.clicks(),
                requireActivity().backPressed(viewLifecycleOwner)
            ).buffer(),
            binding.pagerTuto.pageChange()
        )
        // Set the adapter
        binding.pagerTuto.adapter = TutorialPagerAdapter(requireActivity())
        // attach() needs the pager to have an adapter already, so this has to come after the
        // adapter assignment.
        TabLayoutMediator(
            binding.tabLayout,
            binding.pagerTuto,
            NoOpTabConfigurator
        ).attach()

        // Collected in the view lifecycle scope, so a recreated view replaces the previous
        // collector on this flow.
        viewModel.sharedClose.onEach { NavHostFragment.findNavController(this).navigateUp() }.launchIn(viewLifecycleOwner.lifecycleScope)
        // The close button's visibility follows the contentViewState of each emitted item.
        viewModel.sharedItem.onEach {
            binding.close.visibility = it.contentViewState
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Leaves every tab without text or icon.
     */
    private object NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {}
    }
}
