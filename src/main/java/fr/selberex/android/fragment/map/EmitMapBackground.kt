/*
 * Re-emits every value of the fragment view model's sharedMapBackground into this collector,
 * suspending until that flow ends.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Any>.emitMapBackground(fragment: MapFragment) {
    emitAll(fragment.viewModel.sharedMapBackground)
}
