package fr.selberex.android.screen.account.account

import cp.a_2
import cp.b_2

/**
 * Wraps the source so only values equal to the account state get through.
 */
class AccountViewModelBindFilter11(
    private val source: a_2<Any?>
) : a_2<Any?> {
    override suspend fun collect(collector: b_2<Any?>) {
        source.collect(AccountViewModelBindFilter11Collector(collector))
    }
}
