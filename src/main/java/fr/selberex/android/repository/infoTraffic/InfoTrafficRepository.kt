package fr.selberex.android.repository.infoTraffic

import fr.selberex.android.datasource.MessageLocalDataSourceInterface
import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * Traffic information of the network.
 */
class InfoTrafficRepository @Inject constructor(
    private val networkDataSource: InfoTrafficNetworkDataSourceInterface,
    private val messageLocalDataSource: MessageLocalDataSourceInterface
) : InfoTrafficRepositoryInterface {

    /**
     * The messages of one traffic answer, ranked in the order the server gives them; none when
     * the request fails.
     */
    override suspend fun fetchMessages(): List<Message> =
        (networkDataSource.infoTraffic.first { it !is InfoTrafficResponse.Loading } as? InfoTrafficResponse.Success)
            ?.traffic?.messages?.mapIndexed { rank, group ->
                group.message.run { Message(type, id, importanceLevel, scope, title, content, url, rank) }
            }
            // The messages received replace the stored ones (read by MessagesRepository).
            ?.also {
                messageLocalDataSource.clearAll()
                messageLocalDataSource.insertAll(it)
            } ?: emptyList()

    override val infoTraffic: Flow<InfoTrafficResponse>
        get() = networkDataSource.infoTraffic
}
