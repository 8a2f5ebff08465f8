/*
 * Wraps an upstream flow so each collection passes its downstream collector through
 * BindMap10Collector, turning every result into ClubeoState.Ready.
 */
package fr.selberex.android.screen.account.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BindMap10Flow(
    private val upstream: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(
            BindMap10Collector(collector)
        )
    }
}
