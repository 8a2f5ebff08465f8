/*
 * Forwards zeros unchanged and drops all other integers: an upstream of 0, 3, 0 reaches downstream
 * as 0, 0.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateSupportZeroCodeFilterCollector(private val downstream: FlowCollector<Int>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (value == 0) {
            downstream.emit(value)
        }
    }
}
