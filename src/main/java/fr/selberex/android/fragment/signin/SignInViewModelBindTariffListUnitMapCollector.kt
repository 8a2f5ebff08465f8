/*
 * Turns each tariff list result into a single Unit emission on the wrapped collector.
 */
package fr.selberex.android.fragment.signin

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.flow.FlowCollector

internal class SignInViewModelBindTariffListUnitMapCollector(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<TariffListReturnedData> {
    override suspend fun emit(value: TariffListReturnedData) {

        // Only the arrival is signalled; the tariff list content is dropped.
        collector.emit(Unit)
    }
}
