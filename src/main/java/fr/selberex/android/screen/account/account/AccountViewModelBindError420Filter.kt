/*
 * Lets through only source values whose PieuvreError code is 420, by routing each emission through
 * the matching collector.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindError420Filter(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AccountViewModelBindError420FilterCollector(collector))
    }
}
