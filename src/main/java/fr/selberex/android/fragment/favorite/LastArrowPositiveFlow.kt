/*
 * Forwards all of s when i is above zero, and nothing at all when i is zero or negative.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowPositiveFlow(
    private val s: Flow<Int>,
    private val i: Int,
) : Flow<Int> {
    override suspend fun collect(c: FlowCollector<Int>) { s.collect(LastArrowPositiveCollector(c, i)) }
}
