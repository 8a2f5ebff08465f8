/*
 * Shows a card whose inner area holds either the tutorial or the current-title child fragment,
 * chosen by the view model's state, along with a title and a description. Each onStart sends a
 * Unit signal through emitTo into a shared flow that the view model receives in onViewCreated. The
 * view model's state, title and mainTitle flows are then collected for as long as the view exists,
 * and each one updates the child fragment or a text view.
 */
package fr.selberex.android.fragment.hce.current.card

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentHceCurrentTitleCardBinding
import fr.selberex.android.extension.emitTo
import fr.selberex.android.fragment.hce.current.current.CurrentTitleFragment
import fr.selberex.android.fragment.hce.current.start.TutoStartFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * Card fragment that shows either the tutorial or the current title,
 * together with its title and description.
 */
@AndroidEntryPoint(Fragment::class)
class CurrentTitleHceFragment : Hilt_CurrentTitleHceFragment(R.layout.fragment_hce_current_title_card) {
    private val binding by viewBinding<FragmentHceCurrentTitleCardBinding>()
    private val viewModelDelegate by viewModels<CurrentTitleHceViewModel>()
    /**
     * Carries only Unit start signals from onStart to the view model. It is created once per
     * fragment instance, so the same flow is reused after the view is recreated.
     */
    private val currentStateFlow = MutableSharedFlow<Unit>()
    /**
     * Being lazy, one instance is made on first use and reused on every later switch to the
     * Current state.
     */
    private val currentTitleFragmentDelegate by lazy { CurrentTitleFragment() }
    private val tutoStartFragmentDelegate by lazy { TutoStartFragment() }

    init {
        // Create the tutorial fragment up front
        tutoStartFragmentDelegate
    }

    /**
     * replace removes whatever child is already in containerTutorial, so only one child shows at a
     * time, and the fades play on every switch.
     */
    private fun showFragment(fragment: Fragment) {
        // Uses this fragment's child manager, so the shown fragment lives with the view that
        // holds its container.
        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .replace(binding.containerTutorial.id, fragment)
            .commit()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so bind has already been given this flow when the
        // signal is sent.
        flowOf(Unit).emitTo(currentStateFlow)
            .launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This must run before the collectors below and before onStart sends its signal.
        viewModelDelegate.bind(currentStateFlow)

        // When flow state change
        viewModelDelegate
            .currentState
            .onEach { state ->
                val fragment: Fragment = when (state) {
                    CurrentTitleHceViewModel.State.Tutorial -> tutoStartFragmentDelegate
                    CurrentTitleHceViewModel.State.Current -> currentTitleFragmentDelegate
                }
                // A swap happens on every emission, even when the state is the same as before.
                showFragment(fragment)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Uses the localized referential string when one exists, otherwise fallback. If both are
        // null the value is dropped and the previous description stays shown.
        viewModelDelegate
            .title
            .mapNotNull { it.referentialLocalizable?.string?.localize(requireContext()) ?: it.fallback }
            .onEach(binding.textViewDescription::setText)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModelDelegate
            .mainTitle
            .onEach(binding.title::setText)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
