package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only the source values that equal the repository's GENERIC_ERROR code.
 */
internal class BindGenericErrorFilter(
    private val source: Flow<Int>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(BindGenericErrorFilterCollector(collector))
    }
}
