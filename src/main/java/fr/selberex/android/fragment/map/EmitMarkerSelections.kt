/*
 * Re-emits every value of the fragment's own markerSelections into this collector, suspending
 * until that flow ends.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any>.emitMarkerSelections(fragment: MapFragment) {
    emitAll(fragment.markerSelections)
}
