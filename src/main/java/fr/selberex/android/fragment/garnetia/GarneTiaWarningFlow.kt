/*
 * Adapts a Line flow into a warning flow by running every line through GarneTiaWarningCollector.
 */
package fr.selberex.android.fragment.garnetia

import fr.selberex.android.model.Line
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.screen.menu.networkInfo.GarneTiaLineWarning

class GarneTiaWarningFlow(
    private val upstream: Flow<Line>,
    private val viewModel: GarneTiaResultViewModel
) : Flow<GarneTiaLineWarning> {

    override suspend fun collect(collector: FlowCollector<GarneTiaLineWarning>) {
        // Nothing runs until collect is called; each collection collects upstream again with a new
        // collector.
        upstream.collect(GarneTiaWarningCollector(collector, viewModel))
    }
}
