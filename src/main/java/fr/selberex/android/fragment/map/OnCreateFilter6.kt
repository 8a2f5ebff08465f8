package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ne laisse passer les valeurs que si k0() ne renvoie pas null.
 */
class OnCreateFilter6(
    private val upstream: Flow<Any?>,
    private val fragment: OldMapFragment
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            val isFiltered = fragment.k0() != null

            if (isFiltered) {
                collector.emit(value)
            }
        }
    }
}
