package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Body for a flatMapLatest step: a new upstream signal cancels the previous passages collection.
 */
class UpdatePassageViewFlatMapLatest(private val viewModel: ArrivalViewModel) : suspend (FlowCollector<Any?>, Unit) -> Unit {

    // Every upstream signal switches to the view model's passages flow
    override suspend operator fun invoke(
        flowCollector: FlowCollector<Any?>,
        value: Unit
    ) {
        // Suspends until passages completes or a newer signal cancels it.
        flowCollector.emitAll(viewModel.passages)
    }
}
