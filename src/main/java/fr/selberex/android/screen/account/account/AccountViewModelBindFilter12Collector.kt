package fr.selberex.android.screen.account.account

import cp.b_2
import fr.selberex.android.model.pieuvre.PieuvreError

class AccountViewModelBindFilter12Collector(
    private val collector: b_2<Any?>
) : b_2<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws on null or a non-PieuvreError value, so the source must only emit
        // PieuvreError.
        if ((value as PieuvreError).code == 420) collector.emit(value)
    }
}
