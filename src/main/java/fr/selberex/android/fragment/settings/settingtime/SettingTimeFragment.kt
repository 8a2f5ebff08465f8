/*
 * Shows a time setting screen with a back button and two radio rows, relative time and absolute
 * time. Once the view exists, it hands the click streams of all three controls to
 * TimeSettingViewModel. It then copies the view model's tick position into the radio buttons and
 * navigates up on each close event.
 */
package fr.selberex.android.fragment.settings.settingtime

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentSettingTimeBinding
import fr.selberex.android.fragment.settingtime.TimeSettingViewModel
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.ripple
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fragment::class names the real superclass, which the generated Hilt_SettingTimeFragment extends,
 * passing the layout id through.
 */
@AndroidEntryPoint(Fragment::class)
class SettingTimeFragment : Hilt_SettingTimeFragment(R.layout.fragment_setting_time) {
    private val binding by viewBinding<FragmentSettingTimeBinding>()
    /**
     * viewModels() scopes the view model to this fragment, so it outlives configuration changes.
     */
    private val viewModel: TimeSettingViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.ripple()

        viewModel.bind(
            onBack = binding.backButton.clicks(),
            onRelativeTimeChecked = binding.relativeTimeParamRow.clicks(),
            onAbsoluteTimeChecked = binding.absoluteTimeParamRow.clicks()
        )

        // Exactly one button ends checked: position 1 checks relative, any other value, such as 0
        // or 2, checks absolute.
        viewModel.tickAtPosition.onEach { tickPosition ->
            binding.relativeTimeRadioButton.isChecked = tickPosition == 1
            binding.absoluteTimeRadioButton.isChecked = tickPosition != 1
        }.launchIn(lifecycleScope)
        // Collected in the view's lifecycleScope, so the close collector stops when the view is
        // destroyed; each close event pops one destination.
        viewModel.sharedClose.onEach { findNavController().navigateUp() }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
