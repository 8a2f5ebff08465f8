/*
 * Forwards each value, null included, only while the map is in LINEMAP state or some items are
 * selected.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelSpecialFilter4(private val source: Flow<String?>, private val model: OldMapViewModel) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { value ->
            if (model.mapState.value == OldMapState.LINEMAP || model.selectedItems.isNotEmpty()) {
                collector.emit(value)
            }
        }
    }


}
