/*
 * Forwards each upstream value to the downstream collector only when it is a non-empty list,
 * preserving upstream order.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer que les listes non vides.
 */
class OnCreateNonEmptyFilter(
    private val upstream: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // A null or non-list value makes the cast throw, ending collection.
        upstream.collect { value ->
            if ((value as List<*>).isNotEmpty()) {
                collector.emit(value)
            }
        }
    }
}
