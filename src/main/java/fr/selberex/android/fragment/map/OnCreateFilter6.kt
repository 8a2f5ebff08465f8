package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer les valeurs que si la vue n'est pas null.
 */
class OnCreateFilter6(
    private val upstream: Flow<Any?>,
    private val fragment: OldMapFragment
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val isFiltered = fragment.view != null

            if (isFiltered) {
                collector.emit(value)
            }
        }
    }
}
