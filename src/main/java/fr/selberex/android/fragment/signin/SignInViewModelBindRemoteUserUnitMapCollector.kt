/*
 * Turns each returned user value into a single Unit emission on the wrapped collector.
 */
package fr.selberex.android.fragment.signin

import fr.selberex.android.model.RemoteUserAnyReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindRemoteUserUnitMapCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<RemoteUserAnyReturnedData> {
    override suspend fun emit(value: RemoteUserAnyReturnedData) {

        // The user data itself is never passed downstream.
        collector.emit(Unit)
    }
}
