/*
 * Drops NotRegister results and forwards every other value unchanged.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.ToggleSubscriptionResult

@Suppress("UNCHECKED_CAST")
class OldMapViewModelBindFilter29Collector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value of another type throws on this cast.
        val toggleSubscriptionResult = value as ToggleSubscriptionResult?
        if (toggleSubscriptionResult != ToggleSubscriptionResult.NotRegister) {
            downstream.emit(value)
        }
    }
}
