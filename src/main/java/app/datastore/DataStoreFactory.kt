/*
 * Builds a single-process DataStore that reads and writes the file from produceFile through the
 * given serializer. The given migrations are wrapped in one init task, which runs before the first
 * data access. When no corruption handler is passed, a default one is used.
 */
package app.datastore

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataMigrationInitializer
import androidx.datastore.core.SingleProcessDataStore
import app.handlers.CorruptionHandler
import app.handlers.DefaultCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object DataStoreFactory {
    fun <T> create(
        serializer: NotificationUseCase2<T>,
        corruptionHandler: CorruptionHandler<T>? = null,
        migrations: List<DataMigration<T>> = listOf(),
        scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile: () -> File,
    ): TicketingRepository2<T> {
        // A scope created by default is new on each call. Its SupervisorJob keeps one failed child
        // from cancelling the others.
        return SingleProcessDataStore(
            produceFile = produceFile,
            serializer = serializer,
            initTasksList = listOf(DataMigrationInitializer.getInitializer(migrations = migrations)),
            corruptionHandler = corruptionHandler ?: DefaultCorruptionHandler(),
            scope = scope,
        )
    }
}
