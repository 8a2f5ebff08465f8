/*
 * Forwards entrances from the wrapped flow only when latitude and longitude are both non-zero.
 */
package fr.selberex.android.fragment.map

import fr.selberex.common.model.Entrance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OldMapViewModelSpecialFilter3(private val source: Flow<Entrance?>) : Flow<Entrance?> {
    override suspend fun collect(collector: FlowCollector<Entrance?>) {
        // A null element throws at the non-null assertion; an entrance at (43.6, 0.0) is dropped.
        source.collect { value ->
            // Entrances with a zero coordinate are not shown
            if (value!!.latitude != 0.0 && value.longitude != 0.0) {
                collector.emit(value)
            }
        }
    }


}
