/*
 * Exposes segment selections of a SegmentedController as a flow of segment indexes.
 */
package fr.selberex.android.extension

import fr.selberex.android.ui.SegmentedController
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun SegmentedController.clicks(): Flow<Int> = callbackFlow {
    setListener(object : SegmentedController.ItemClickListener {
        override fun onSegmentSelected(segment: Int) {
            // trySend does not suspend inside the callback; a value that cannot be sent is
            // dropped.
            trySend(segment)
        }
    })
    // Keeps the flow open until the collector cancels.
    awaitClose()
}

fun SegmentedController.selections(): Flow<Int> = clicks()
