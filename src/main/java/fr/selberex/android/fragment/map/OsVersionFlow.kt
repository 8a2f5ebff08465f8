/*
 * Flow wrapper that feeds upstream OSVersion values to an OsVersionCollector, so downstream
 * receives only the resulting website or Play Store actions.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OsVersionFlow(
    private val upstream: Flow<Any?>,
    private val viewModel: OldMapViewModel
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OsVersionCollector(collector, viewModel))
    }
}
