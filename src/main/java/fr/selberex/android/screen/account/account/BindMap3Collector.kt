/*
 * Wraps each upstream value, which must be a List, in AccountEvent.ListLoaded and forwards it
 * downstream.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class BindMap3Collector(
    private val collector: FlowCollector<Any>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        collector.emit(AccountViewModel.AccountEvent.ListLoaded(value as List<*>))
    }
}
