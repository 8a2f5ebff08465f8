package fr.selberex.android.fragment.settings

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
import fr.selberex.android.databinding.FragmentSettingsBinding
import fr.selberex.android.extension.applyRipple
import fr.selberex.android.extension.clicks
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Settings list: each row either navigates to its settings screen or opens its intent.
 */
@AndroidEntryPoint(Fragment::class)
class SettingsFragment : Hilt_SettingsFragment(R.layout.fragment_settings) {

    private val binding by viewBinding<FragmentSettingsBinding>()
    private val viewModel: SettingsViewModel by viewModels()
    private val adapter = SettingsAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.applyRipple()
        binding.settingsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.settingsRecyclerView.adapter = adapter

        viewModel.bind(binding.backButton.clicks())
        viewModel.sharedClose.onEach { findNavController().navigateUp() }.launchIn(viewLifecycleOwner.lifecycleScope)
        adapter.onItemClick.onEach { item ->
            item.clickDirection?.let { findNavController().navigate(it) }
            item.intent?.let { startActivity(it) }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
