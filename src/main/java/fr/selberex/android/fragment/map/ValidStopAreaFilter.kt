/*
 * Needs no model: each collect wraps the downstream collector in ValidStopAreaCollector, so the
 * coordinate check depends only on the StopArea values themselves.
 */
package fr.selberex.android.fragment.map

import fr.selberex.android.model.StopArea
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValidStopAreaFilter(
    private val source: Flow<StopArea>,
) : Flow<StopArea> {
    override suspend fun collect(collector: FlowCollector<StopArea>) {
        source.collect(
            ValidStopAreaCollector(
                collector = collector,
            )
        )
    }
}
