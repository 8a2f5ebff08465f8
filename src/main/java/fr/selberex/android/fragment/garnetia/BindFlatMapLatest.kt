/*
 * For each Unit trigger, emits every value of a newly requested model.source.flow() into the
 * collector, returning only when that flow completes.
 */
package fr.selberex.android.fragment.garnetia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class BindFlatMapLatest
internal constructor(private val model: GarneTiaResultViewModel) {
    @Suppress("UNCHECKED_CAST")
    internal suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        value: Unit
    ) =
        collector.emitAll(model.source.flow())
}
