/*
 * Forwards the data of each upstream ApiResult and skips results whose data is null.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.common.model.ApiResult

class DownloadDocumentMapNotNullCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * A value that is not an ApiResult makes the cast throw.
     */
    override suspend fun emit(value: Any?) {
        (value as ApiResult<*>).data()?.let { result ->
            collector.emit(result)
        }
    }
}
