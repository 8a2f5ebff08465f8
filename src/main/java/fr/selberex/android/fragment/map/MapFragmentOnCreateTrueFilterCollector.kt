/*
 * Forwards only true values; each false is dropped, so downstream always receives true.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector

class MapFragmentOnCreateTrueFilterCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(value)
        }
    }
}
