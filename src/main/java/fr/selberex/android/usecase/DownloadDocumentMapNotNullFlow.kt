/*
 * Applies DownloadDocumentMapNotNullCollector to a source flow, so downstream receives only
 * non-null ApiResult data, with one fresh collector per collection.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadDocumentMapNotNullFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(
            DownloadDocumentMapNotNullCollector(collector)
        )
    }

}
