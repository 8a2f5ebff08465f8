/*
 * Wraps a Unit flow so each item reaching LogoutMap1Collector becomes a Loading resource for the
 * downstream collector.
 */
package fr.selberex.android.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import resource.Resource

class LogoutMap1(
    private val source: Flow<Unit>
) : Flow<Resource<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Resource<Boolean>>) = source.collect(
        LogoutMap1Collector(collector)
    )
}
