package fr.selberex.android.screen.account.account

import cp.a_2
import cp.b_2

/**
 * Passes through only values the paired collector accepts; nothing else is transformed.
 */
class AccountViewModelBindFilter10(
    private val source: a_2<Any?>
) : a_2<Any?> {
    override suspend fun collect(collector: b_2<Any?>) {
        source.collect(AccountViewModelBindFilter10Collector(collector))
    }
}
