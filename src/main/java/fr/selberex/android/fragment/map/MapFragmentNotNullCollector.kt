package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import source.TextSource

/**
 * Forwards only the non-null text of each TextSource to the wrapped String collector and drops the
 * rest.
 */
class MapFragmentNotNullCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<TextSource> {
    override suspend fun emit(value: TextSource) {
        value.text?.let { collector.emit(it) }
    }
}
