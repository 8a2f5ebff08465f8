/*
 * Re-emits every nullable value of the view model's shared menu ticket resource flow into this
 * collector.
 */
package fr.selberex.android.fragment.map

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Int?>.emitSharedMenuTicketRes(fragment: MapFragment) =
    emitAll(fragment.viewModel.sharedMenuTicketRes)
