/*
 * Re-emits every value of the fragment view model's sharedMarkerToDisplay into this collector,
 * suspending until that flow ends.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any>.emitMarkerToDisplay(fragment: MapFragment) {
    emitAll(fragment.viewModel.sharedMarkerToDisplay)
}
