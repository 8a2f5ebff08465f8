/*
 * Passes on only locations that carry a bearing; any value that is not a Location makes the cast
 * throw.
 */
package fr.selberex.android.fragment.map

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

class BearingFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as Location).hasBearing()) {
            downstream.emit(value)
        }
    }
}
