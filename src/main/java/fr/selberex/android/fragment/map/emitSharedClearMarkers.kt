/*
 * Re-emits every value of the view model's shared clear-markers flow into this collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Unit>.emitSharedClearMarkers(fragment: MapFragment) =
    emitAll(fragment.viewModel.sharedClearMarkers)
