package fr.selberex.android.fragment.map

import cp.a_2
import cp.b_2

/**
 * Emits the data of each result, dropping results whose data is null.
 */
class OldMapViewModelBindMapNotNull11Flow(
    private val source: a_2<*>,
) : a_2<Any> {
    override suspend fun collect(
        collector: b_2<Any>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull11Collector(collector),
        )
    }
}
