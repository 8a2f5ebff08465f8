/*
 * Shows the user's tickets and forwards the screen's clicks to TicketsViewModel through bind, then
 * collects the view model's shared flows to drive the UI: loader, ticket cells, per-ticket loading
 * marks, expand transitions, the use button and launching HCEActivity. The first two tickets use
 * fixed cells and every later ticket gets a TicketsCellView built inside otherTicketsLayout.
 * Use-button clicks are re-exposed as startUsingTitle, and each resume pushes a Unit that bind
 * receives as onResume. All collectors run in lifecycleScope.
 */
package fr.selberex.android.fragment.hce.tickets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.activity.hce.HCEActivity
import fr.selberex.android.databinding.FragmentHceTicketsBinding
import fr.selberex.android.extension.childClicks
import fr.selberex.android.extension.clicks
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.extension.getChildren
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

@AndroidEntryPoint(Fragment::class)
class TicketsFragment : Hilt_TicketsFragment(R.layout.fragment_hce_tickets) {

    private val binding by viewBinding<FragmentHceTicketsBinding>()

    private val viewModel by viewModels<TicketsViewModel>()

    /**
     * Index of the ticket currently marked as loading, or null; toggled by the sharedItemSelected
     * collector.
     */
    private var selectedIndex: Int? = null

    /**
     * Holds the current sharedExpand collector so it can be cancelled before a new one starts.
     */
    private var expandJob: Job? = null

    private val useClicks = MutableSharedFlow<Unit>()
    private val rechargeClicks = MutableSharedFlow<Unit>()

    /**
     * Read-only view of useClicks, fed by the use button.
     */
    val startUsingTitle = useClicks.asSharedFlow()

    override fun onResume() {
        super.onResume()
        // A MutableSharedFlow without replay drops a value emitted while nothing collects it, so
        // this Unit only counts if the view model is already collecting rechargeClicks.
        flowOf(Unit).forwardTo(rechargeClicks).launchIn(lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            bind(
                onRechargeClick = binding.buttonRecharge.clicks(),
                onResume = rechargeClicks,
                onExpand = binding.expandButtonMotion.clicks(),
                onTicketClick = flowOf(
                    binding.firstTicket.clicks().map { 0 },
                    binding.secondTicket.clicks().map { 1 },
                    binding.otherTicketsLayout.childClicks(2)
                ).flattenMerge()
            )

            sharedIsLoading
                .onEach {
                    binding.linearLoader.visibility = if(it) View.VISIBLE else View.GONE
                    // Loading hides the empty text and the ticket area; they are shown again only
                    // by the ticket list collector.
                    if (it) {
                        binding.textViewNoTitles.visibility = View.GONE
                        binding.motion.visibility = View.GONE
                    }
                }.launchIn(lifecycleScope)

            sharedItemSelected.onEach { index ->
                val hiddenTickets = binding.otherTicketsLayout.getChildren<TicketsCellView>()
                // Example: selectedIndex null, index 3 emitted: hidden cell 1 (1+2=3) shows
                // loading, all others clear, selectedIndex becomes 3; emitting 3 again clears
                // every cell and resets it to null.
                binding.firstTicket.setLoading(index == 0 && selectedIndex != index)
                binding.secondTicket.setLoading(index == 1 && selectedIndex != index)
                hiddenTickets.forEach { view ->
                    view.setLoading(index == hiddenTickets.indexOf(view)+2 && selectedIndex != index)
                }
                selectedIndex = if (selectedIndex != index) index else null

            }.launchIn(lifecycleScope)

            sharedOnRecharge.onEach {
                startActivity(
                    Intent(
                        context,
                        HCEActivity::class.java
                    ))
            }.launchIn(lifecycleScope)


            binding.buttonUse.clicks().forwardTo(useClicks).launchIn(lifecycleScope)
            sharedTicketsList.onEach { ticketList ->
                binding.motion.isVisible = ticketList.isNotEmpty()
                // The first two cells are always visible, so expanding only matters beyond two
                // tickets.
                binding.expandButtonMotion.isVisible = ticketList.size > 2
                binding.textViewNoTitles.isVisible = ticketList.isEmpty()

                // With five tickets the title reads the header string followed by " (5)".
                binding.hceTicketsTitleLabel.text = String.format(
                    "%s (%d)",
                    getString(R.string.rce_header_my_tickets),
                    ticketList.size
                )

                binding.firstTicket.bind(ticketList.getOrNull(0))
                binding.secondTicket.bind(ticketList.getOrNull(1))
                // Cleared before rebuilding so cells from the previous list don't pile up.
                binding.otherTicketsLayout.removeAllViews()

                ticketList.forEachIndexed { index, ticket ->
                    when (index) {
                        in 0..1 -> {} // Handled above
                        else -> {
                            val view = TicketsCellView(requireContext())
                            view.bind(ticket)
                            binding.otherTicketsLayout.addView(view)
                        }
                    }

                }

                // Collected again on each ticketList emission; the previous collector is cancelled
                // first, so only one collector runs the expand transitions.
                expandJob?.cancel()
                expandJob = sharedExpand
                    .onEach { expand ->
                        if (expand) {
                            binding.expandButtonMotion.transitionToEnd()
                            binding.expandTicketsMotion.transitionToEnd()
                        } else {
                            binding.expandButtonMotion.transitionToStart()
                            binding.expandTicketsMotion.transitionToStart()
                        }
                    }.launchIn(lifecycleScope)
            }.launchIn(lifecycleScope)

            // The emitted value is applied directly as a View visibility constant.
            sharedUseButtonVisibility.onEach { visibility ->
                binding.buttonUse.visibility = visibility
            }.launchIn(lifecycleScope)
        }

    }

}
