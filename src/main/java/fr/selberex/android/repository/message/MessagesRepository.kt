package fr.selberex.android.repository.message

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.datasource.MessageLocalDataSource
import fr.selberex.android.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Repository implementation of message operations.
 *
 */
class MessagesRepository @Inject constructor(@ApplicationContext var context: Context) : MessagesRepositoryInterface {


    /**
     * The data source is built once per repository from the context passed to the constructor.
     */
    private val localDataSource = MessageLocalDataSource(context)

    /**
     * Gets the prehome message (only one message on prehome)
     *
     * @return the first prehome message, or null if there is none
     */
    override suspend fun preHome(): Message? {
        // Only the first stored prehome message is used; an empty list gives null.
        return localDataSource.getMessages("prehome").firstOrNull()
    }

    /**
     * Gets all message info by line.
     *
     * @param lineId
     * @return flow emitting the messages of the line
     */
    override fun getInfoByLine(lineId: String): Flow<List<Message>> = flow {
        // The key is the line id prefixed with "line_", so line "A" reads the "line_A" messages;
        // the flow emits one list and completes.
        emit(localDataSource.getMessages("line_$lineId"))
    }
}
