/*
 * Forwards only PieuvreError values with code 420.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.pieuvre.PieuvreError

class AccountViewModelBindError420FilterCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast requires a non-null PieuvreError; anything else throws rather than being
        // dropped.
        if ((value as PieuvreError).code == 420) collector.emit(value)
    }
}
