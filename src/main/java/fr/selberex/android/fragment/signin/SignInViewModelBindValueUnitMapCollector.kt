/*
 * Forwards one Unit to the wrapped collector for every value received, null values included.
 */
package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindValueUnitMapCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        collector.emit(Unit)
    }
}
