package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AccountViewModelBindTicketingAccountFilter(
    private val upstream: Flow<Any?>,
) : Flow<Any?> {
    /**
     * A fresh AccountViewModelBindTicketingAccountFilterCollector is made per collection, so upstream restarts
     * for each subscriber.
     */
    public override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(AccountViewModelBindTicketingAccountFilterCollector(collector))
    }
}
