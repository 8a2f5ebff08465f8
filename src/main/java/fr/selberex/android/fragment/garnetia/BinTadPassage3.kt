/*
 * Collector that toggles a cell's menu on each Unit emission. A visible menu animates back to
 * start and clears the adapter's open position; otherwise the row animates to end and becomes the
 * adapter's open position.
 */
package fr.selberex.android.fragment.garnetia

import android.view.View
import app.databinding.CellPassageTadItemBinding
import kotlinx.coroutines.flow.FlowCollector

class BinTadPassage3(
    private val binding: CellPassageTadItemBinding,
    private val adapter: GarneTiaResultAdapter,
    private val position: Int
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Visibility is checked again after the first block has run
        (if (binding.menuView.visibility == View.VISIBLE) binding.motionRoot else null)?.apply {
            transitionToStart()
            // Cleared before the emit, so collectors of openedFlow already see that no row is
            // open.
            adapter.openedPosition = null
            adapter.openedFlow.emit(position)
        }
        (if (binding.menuView.visibility != View.VISIBLE) binding.motionRoot else null)?.apply {
            transitionToEnd()
            adapter.openedPosition = position
            adapter.closedFlow.emit(position)
        }
    }
}
