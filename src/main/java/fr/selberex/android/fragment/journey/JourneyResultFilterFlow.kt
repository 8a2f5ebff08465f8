/*
 * Filters a JourneyResult flow so that values reach a collector only while the journey form is the
 * current navigation destination.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.JourneyResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyResultFilterFlow(
    private val source: Flow<JourneyResult>,
    private val fragment: JourneyFormFragment,
) : Flow<JourneyResult> {
    override suspend fun collect(
        collector: FlowCollector<JourneyResult>,
    ) {
        // Each collect call runs the source anew, with a fresh filtering collector around the
        // caller's collector.
        source.collect(
            collector = JourneyResultFilterCollector(
                collector = collector,
                fragment = fragment,
            )
        )
    }
}
