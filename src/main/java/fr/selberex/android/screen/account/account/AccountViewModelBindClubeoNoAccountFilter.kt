package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindClubeoNoAccountFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * A new AccountViewModelBindClubeoNoAccountFilterCollector is built per collection, so upstream is collected
     * once for each subscriber.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AccountViewModelBindClubeoNoAccountFilterCollector(collector))
    }
}
