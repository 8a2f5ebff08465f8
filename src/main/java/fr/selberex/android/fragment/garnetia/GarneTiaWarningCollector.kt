/*
 * Turns each incoming Line into at most one GarneTiaLineWarning and forwards it to a downstream
 * collector. For each line it waits for the current service messages from the view model's warning
 * repository and uses only the first one. Lines whose message list is null or empty emit nothing.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import fr.selberex.android.screen.menu.networkInfo.GarneTiaLineWarning
import fr.selberex.android.ui.lineWarning.LineWarningPictoViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class GarneTiaWarningCollector(
    private val downstream: FlowCollector<GarneTiaLineWarning>,
    private val viewModel: GarneTiaResultViewModel
) : FlowCollector<Line> {

    // Emits a warning for the line only when it has at least one service message.
    override suspend fun emit(value: Line) {
        // first() takes one value and stops, so later updates for this line are never seen; emit
        // suspends until that value arrives.
        val messages = viewModel.getWarningRepository()
            .getServiceMessages(value.id)
            .first()

        val serviceMessage = messages?.firstOrNull()

        if (serviceMessage != null) {
            downstream.emit(
                GarneTiaLineWarning(
                    lineKey = LineWarningPictoViewModel.LineKey.ModelKey(value),
                    message = serviceMessage.title,
                    content = serviceMessage.content,
                    url = serviceMessage.url
                )
            )
        }
    }
}
