/*
 * Forwards each value, null included, only while the model has no selected items, checked again
 * for every element.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelSpecialFilter6(private val source: Flow<String?>, private val model: OldMapViewModel) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { value ->
            if (model.selectedItems.isEmpty()) {
                collector.emit(value)
            }
        }
    }


}
