package fr.selberex.android.fragment.map

import fr.selberex.android.model.Message
import fr.selberex.android.repository.infoTraffic.InfoTrafficResponse
import kotlinx.coroutines.flow.FlowCollector

internal class MessageCollector(
    private val collector: FlowCollector<Message>,
    private val viewModel: MapViewModel
) : FlowCollector<InfoTrafficResponse> {
    // Each response only triggers a message lookup; its content is not used.
    override suspend fun emit(value: InfoTrafficResponse) {
        // A null from preHome drops this response silently, so downstream may see fewer messages
        // than responses.
        viewModel.messagesRepository.preHome()?.let { message ->
            collector.emit(value = message)
        }
    }
}
