package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import source.TextSource

/**
 * Turns a TextSource flow into a String flow by collecting through MapFragmentNotNullCollector,
 * skipping items whose text is null.
 */
class MapFragmentNotNullFlow(
    private val flow: Flow<TextSource>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(MapFragmentNotNullCollector(collector))
    }
}
