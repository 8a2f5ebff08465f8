/*
 * Forwards each upstream value only when it equals true; false, null and other values are dropped.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer que les valeurs true.
 */
class OnCreateOutdatedFilter(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Equality, not a cast, so non-Boolean values are skipped rather than thrown on.
        upstream.collect { isOutdated ->
            if (isOutdated == true) {
                collector.emit(isOutdated)
            }
        }
    }
}
