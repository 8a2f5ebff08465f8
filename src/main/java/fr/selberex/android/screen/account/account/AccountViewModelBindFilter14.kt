/*
 * Wraps a source flow so collecting it routes every value through a fresh
 * AccountViewModelBindFilter14Collector for that collection.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindFilter14(
    private val source: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(AccountViewModelBindFilter14Collector(collector))
    }
}
