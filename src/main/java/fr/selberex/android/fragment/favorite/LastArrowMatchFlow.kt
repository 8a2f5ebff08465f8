/*
 * Keeps only the values v of s where i equals v + 1; with i = 3, only 2 passes.
 */
package fr.selberex.android.fragment.favorite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastArrowMatchFlow(
    private val s: Flow<Int>,
    private val i: Int,
) : Flow<Int> {
    override suspend fun collect(c: FlowCollector<Int>) { s.collect(LastArrowMatchCollector(c, i)) }
}
