/*
 * Shows a journey's steps in an expandable list and a special-journey banner, both fed by
 * JourneyStepsViewModel. onViewCreated sets up the list and hands the view model the selection
 * flow and the banner's clicks. It then collects the view model's steps and banner info into the
 * views while the view is at least started. A banner click either opens a fares web page or is
 * re-emitted on onSpecialJourneyClick for outside collectors.
 */
package fr.selberex.android.fragment.journeysteps

import android.content.Intent.ACTION_VIEW
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.FragmentJourneyStepsBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.collectIn
import fr.selberex.android.model.Journey
import fr.selberex.android.model.JourneyResult
import fr.selberex.android.utils.IntentTemplate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class JourneyStepsFragment : Hilt_JourneyStepsFragment(R.layout.fragment_journey_steps) {

    private val viewModel: JourneyStepsViewModel by viewModels()

    private val binding: FragmentJourneyStepsBinding by viewBinding(CreateMethod.BIND)

    /**
     * Public so other code can emit selections into it; the same flow is passed to viewModel.bind
     * below.
     */
    val onJourneySelected = MutableSharedFlow<Pair<Journey, JourneyResult>>()

    /**
     * Carries the special-journey clicks the fragment does not handle itself. With no buffer, emit
     * suspends until every current collector has taken the value.
     */
    val onSpecialJourneyClick = MutableSharedFlow<SpecialJourneyModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setAdapter(JourneyStepsAdapter())

        // Group, child and divider indicators are cleared so that rows show only their own views.
        with(binding.recyclerView) {
            setGroupIndicator(null)
            setChildIndicator(null)
            setChildDivider(null)
            setDivider(null)
        }
        (binding.recyclerView.expandableListAdapter as? JourneyStepsAdapter)?.notifyDataSetChanged()
        viewModel.bind(onJourneySelected, binding.specialJourneyLayout.clicks())

        // launchWhenStarted pauses collection while the view is below STARTED and cancels it when
        // the view lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each new list replaces the adapter's steps and triggers a full redraw.
            viewModel.steps.collect {
                (binding.recyclerView.expandableListAdapter as? JourneyStepsAdapter)?.steps = it
                (binding.recyclerView.expandableListAdapter as? JourneyStepsAdapter)?.notifyDataSetChanged()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.sharedSpecialJourneyInfo.collect {
                binding.specialJourneyLayout.isVisible = it.layoutVisible
                // The sentence is rebuilt on every emission and needs a Context, which
                // requireContext gives while the view exists.
                binding.specialJourneyDescription.text = it.getConjunctionHolder().buildSentence(requireContext())
                binding.pmrIcon.isVisible = it.isPmrReady
                binding.planeIcon.isVisible = it.hasSpecificPrice
                binding.tadIcon.isVisible = it.hasTad
                binding.disruptionIcon.isVisible = it.hasDisruption
            }
        }
        viewModel.onSpecialJourneyClick
            .onEach {
                // A specific price without on-demand transport opens the fares page instead
                if (it.hasSpecificPrice && !it.hasTad) {
                    // If the fragment has no activity, the page is not opened and the click is
                    // dropped.
                    activity?.startActivity(IntentTemplate(ACTION_VIEW, "https://www.transit-operator.example/les-tarifs/la-gamme").toIntent())
                } else {
                    onSpecialJourneyClick.emit(it)
                }
            }
            .collectIn(viewLifecycleOwner.lifecycleScope)
    }
}
