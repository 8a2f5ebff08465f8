/*
 * Re-emits every value of the fragment view model's sharedPositionButtonResource into this
 * collector, suspending until that flow ends.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any>.emitPositionButtonResource(fragment: MapFragment) {
    emitAll(fragment.viewModel.sharedPositionButtonResource)
}
