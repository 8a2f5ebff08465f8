/*
 * Drops LoadingState, ErrorState and EmptyState and forwards every other UseCaseState unchanged;
 * any subtype not named in the check passes by default.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.FlowCollector

public class _BindFilter_26_Collector(
    private val downstream: FlowCollector<UseCaseState>
) : FlowCollector<UseCaseState> {
    public override suspend fun emit(value: UseCaseState) {
        if (value !is UseCaseState.LoadingState && value !is UseCaseState.ErrorState && value !is UseCaseState.EmptyState) {
            downstream.emit(value = value)
        }
    }
}
