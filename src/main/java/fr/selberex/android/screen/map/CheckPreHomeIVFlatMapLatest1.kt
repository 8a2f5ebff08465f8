/*
 * Supplies a flatMapLatest transform over ApiResult values: for each value it emits every item of
 * `this$0`.ivRepository.observe(true) to the downstream collector.
 */
package fr.selberex.android.screen.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import fr.selberex.common.model.ApiResult

// Transform of flatMapLatest: switches to the repository flow
class CheckPreHomeIVFlatMapLatest1(
    private val `this$0`: MapViewModel
) : suspend (FlowCollector<Any?>, ApiResult<*>) -> Unit {
    override suspend operator fun invoke(
        p1: FlowCollector<Any?>,
        p2: ApiResult<*>
    ) {
        val `transform$iv`: Flow<Any?> = `this$0`.ivRepository.observe(true)
        // emitAll returns only when the repository flow completes or the collecting coroutine is
        // cancelled.
        p1.emitAll(`transform$iv`)
    }
}
