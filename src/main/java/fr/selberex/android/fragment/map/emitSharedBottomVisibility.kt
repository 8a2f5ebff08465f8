/*
 * Re-emits every value of the view model's shared bottom visibility flow into this collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Boolean>.emitSharedBottomVisibility(fragment: MapFragment) =
    emitAll(fragment.viewModel.sharedBottomVisibility)
