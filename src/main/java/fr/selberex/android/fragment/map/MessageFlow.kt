/*
 * Turns info-traffic responses into messages: each response collected through MessageCollector
 * triggers a pre-home lookup in the messages repository, and only non-null results are emitted
 * downstream.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.Message
import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MessageFlow(
    private val upstream: Flow<InfoTrafficResponse>,
    private val viewModel: MapViewModel
) : Flow<Message> {
    override suspend fun collect(collector: FlowCollector<Message>) {
        upstream.collect(
            MessageCollector(
                collector = collector,
                viewModel = viewModel
            )
        )
    }
}
