/*
 * Replaces each upstream value with ClubeoState.Loaded on the wrapped collector and discards the
 * value's contents.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.FlowCollector

class BindClubeoLoadedMapCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as AccountViewModel.FederatedState).let {
            collector.emit(ClubeoState.Loaded)
        }
    }
}
