/*
 * Accepts strings and forwards one Unit to the wrapped collector for each, discarding the text.
 */
package fr.selberex.android.fragment.signin

import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindCodeUnitMapCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {

        collector.emit(Unit)
    }
}
