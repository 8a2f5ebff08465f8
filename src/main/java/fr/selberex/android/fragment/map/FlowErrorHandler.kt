/*
 * Emits a single null to the collector in place of the throwable.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

internal class FlowErrorHandler {
    suspend fun create(collector: FlowCollector<Float?>, it: Throwable) {
        collector.emit(null)
    }
}
