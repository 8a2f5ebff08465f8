/*
 * Forwards only true values; false is dropped, and the cast requires each value to be a non-null
 * Boolean.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class AccountViewModelBindTrueFilterCollector(private val collector: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value as Boolean) collector.emit(value)
    }
}
