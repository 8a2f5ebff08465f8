package fr.selberex.android.screen.account.account

import cp.a_2
import cp.b_2

/**
 * Wraps the source so results whose error code is 420 are held back.
 */
class AccountViewModelBindFilter15(
    private val source: a_2<Any?>
) : a_2<Any?> {
    override suspend fun collect(collector: b_2<Any?>) {
        source.collect(AccountViewModelBindFilter15Collector(collector))
    }
}
