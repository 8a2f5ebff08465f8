/*
 * Replaces each incoming Unit item with Resource.Completed and emits that to the wrapped
 * collector.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LogoutMap2Collector(
    private val collector: FlowCollector<Resource<Boolean>>
) : FlowCollector<Unit> {
    override suspend fun emit(it: Unit) {
        collector.emit(Resource.Completed)
    }
}
