/*
 * Receives each Unit item and emits a fresh Resource.Loading to the wrapped collector instead.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LogoutMap1Collector(
    private val collector: FlowCollector<Resource<Boolean>>
) : FlowCollector<Unit> {
    override suspend fun emit(`value`: Unit) {
        collector.emit(Resource.Loading())
    }
}
