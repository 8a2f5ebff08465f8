/*
 * Converts a stream of Unit triggers into OSVersion values read from the view model state,
 * collecting the source through OldMapViewModelBindMapNotNull1Collector. A null version yields no
 * emission.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import fr.selberex.android.model.OSVersion

class OldMapViewModelBindMapNotNull1Flow(
    private val source: Flow<Unit>,
    private val model: OldMapViewModel,
) : Flow<OSVersion> {
    override suspend fun collect(
        collector: FlowCollector<OSVersion>,
    ) {
        source.collect(
            OldMapViewModelBindMapNotNull1Collector(collector, model),
        )
    }
}
