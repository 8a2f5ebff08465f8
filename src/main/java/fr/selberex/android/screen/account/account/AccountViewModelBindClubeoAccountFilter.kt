package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindClubeoAccountFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * Each collect wraps its collector in a new AccountViewModelBindClubeoAccountFilterCollector, and upstream
     * runs once per collection.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AccountViewModelBindClubeoAccountFilterCollector(collector))
    }
}
