/*
 * Forwards every value of s when i > 0; with i = 0 or below, the collector receives nothing.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowPositiveFlow2(
    private val s: Flow<Int>,
    private val i: Int,
) : Flow<Int> {
    override suspend fun collect(c: FlowCollector<Int>) { s.collect(LastArrowPositiveCollector2(c, i)) }
}
