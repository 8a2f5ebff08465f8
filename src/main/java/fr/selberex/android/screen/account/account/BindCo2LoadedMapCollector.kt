/*
 * Does the same mapping as the Clubeo collector but emits Co2State.Loaded, and a null or
 * non-FederatedState value throws before emitting.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class BindCo2LoadedMapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as AccountViewModel.FederatedState).let {
            collector.emit(Co2State.Loaded)
        }
    }
}
