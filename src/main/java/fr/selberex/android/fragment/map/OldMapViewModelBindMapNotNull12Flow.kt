package fr.selberex.android.fragment.map

import cp.a_2
import cp.b_2

/**
 * Emits the error of each result, dropping results without an error.
 */
class OldMapViewModelBindMapNotNull12Flow(
    private val source: a_2<*>,
) : a_2<Exception> {
    override suspend fun collect(
        collector: b_2<Exception>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull12Collector(collector),
        )
    }
}
