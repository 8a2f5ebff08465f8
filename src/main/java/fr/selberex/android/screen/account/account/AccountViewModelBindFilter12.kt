package fr.selberex.android.screen.account.account

import cp.a_2
import cp.b_2

/**
 * Wraps the source so only errors with code 420 are forwarded.
 */
class AccountViewModelBindFilter12(
    private val source: a_2<Any?>
) : a_2<Any?> {
    override suspend fun collect(collector: b_2<Any?>) {
        source.collect(AccountViewModelBindFilter12Collector(collector))
    }
}
