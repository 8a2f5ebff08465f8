/*
 * Passes downstream only use-case states that are not loading, error or empty; values of those
 * three kinds are dropped without emitting anything or ending the flow.
 */
package fr.selberex.android.screen.map

import fr.selberex.android.usecase.UseCaseState
import kotlinx.coroutines.flow.FlowCollector

class SpecialFilterCollector(private val collector: FlowCollector<UseCaseState<*>>) : FlowCollector<UseCaseState<*>> {
    override suspend fun emit(value: UseCaseState<*>) {
        if (value !is UseCaseState.LoadingState &&
            value !is UseCaseState.ErrorState &&
            value !is UseCaseState.EmptyState
        ) {
            collector.emit(value)
        }
    }
}
