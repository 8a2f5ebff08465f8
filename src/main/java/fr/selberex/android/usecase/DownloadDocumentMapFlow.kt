/*
 * Wraps a source flow so that every collection feeds its values through a fresh
 * DownloadDocumentMapCollector carrying the use case, document id and timestamp given here.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadDocumentMapFlow(
    private val source: Flow<Any?>,
    private val useCase: AccountUseCase,
    private val documentId: String,
    private val timestamp: Long,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            DownloadDocumentMapCollector(
                collector,
                useCase,
                documentId,
                timestamp
            )
        )
    }

}
