package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector
import app.ticketing.TicketingResult

/**
 * Filters out elements from the upstream flow that do not satisfy a given predicate
 * before passing them to the downstream collector.
 *
 * This implementation specifically collects only instances of `TicketingResult.TicketingError`.
 *
 * @param downstream The downstream collector where filtered elements will be sent.
 */
public class AccountViewModelBindTicketingErrorFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    /**
     * A type check rather than an equality check, so every TicketingError instance or subtype
     * passes, whatever its content.
     */
    public override suspend fun emit(value: Any?) {
        // Null and non-error results such as successes are silently dropped, so the downstream
        // collector sees errors only.
        if (value is TicketingResult.TicketingError) {
            downstream.emit(value)
        }
    }
}
