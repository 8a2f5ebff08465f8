/*
 * Shows one journey as a horizontal list of cells under a numbered title with its duration, and
 * passes the list's issue clicks on to whoever collects onIssueClick. onViewCreated hands the
 * stored journey to JourneySummaryViewModel and puts each list it emits into a new adapter; a buy
 * image starts RCELauncher.
 */
package fr.selberex.android.fragment.journeySummary

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.databinding.JourneySummaryFragmentBinding
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.emitTo
import fr.selberex.android.model.JourneyX
import fr.selberex.android.model.Line
import fr.selberex.android.passeasy.presentation.start.RCELauncher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Both arguments default so the fragment can be built with no arguments, as the fragment manager
 * does after a recreation; they are kept in the fragment's arguments, which it restores then. A
 * journey of null leaves the list empty and the duration text blank.
 */
@AndroidEntryPoint(Fragment::class)
class JourneySummaryFragment(journey: JourneyX? = null, index: Int = 0) :
        Hilt_JourneySummaryFragment(R.layout.journey_summary_fragment) {
    init {
        arguments = bundleOf("journey" to journey, "index" to index)
    }
    /**
     * Both values are read back from the arguments on each access rather than from the constructor
     * parameters, which are at their defaults after a recreation.
     */
    private val journey get() = requireArguments().getSerializable("journey") as JourneyX?
    private val index get() = requireArguments().getInt("index")
    private val binding: JourneySummaryFragmentBinding by viewBinding()
    private val viewModel: JourneySummaryViewModel by viewModels<JourneySummaryViewModel>()

    private val sharedElementsChannel = MutableSharedFlow<Line>()
    val onIssueClick = sharedElementsChannel.asSharedFlow()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation; the view model's replay of one delivers the built list to
        // the collector launched below, even though that collector starts after this call.
        viewModel.bind(this.journey)
        val adapter = JourneySummaryAdapter(listOf())
        binding.recyclerViewPager.apply {
            this.adapter = adapter
        }
        // index is zero-based but shown one-based, so index 0 puts 1 in the formatted title.
        binding.textViewJourneyTitle.text = String.format(requireContext().getString(R.string.swipe_view_description), index + 1, this.journey?.formattedDuration ?: "")

        binding.recyclerViewPager.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        viewModel.sharedElements.onEach { items ->
            adapter.run {
                // The adapter starts with an empty list, so the whole new list is reported as
                // inserted from position 0.
                elements = items
                notifyItemRangeInserted(0, items.size)
            }
        }.launchIn(lifecycleScope)

        // The shared flow has no replay or buffer, so clicks emitted while nothing collects
        // onIssueClick are dropped.
        adapter.onIssueClick.emitTo(sharedElementsChannel).launchIn(lifecycleScope)

        binding.imageViewBuy.clicks().onEach {
            // Clicks while the fragment has no activity do nothing.
            activity?.let { activity ->
                RCELauncher.launch(activity)

            }
        }.launchIn(lifecycleScope)

    }

}
