/*
 * Turns RecyclerView scroll-state changes into a flow that emits Unit each time the list enters
 * the dragging state.
 */
package fr.selberex.android.extension

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun RecyclerView.onScroll() = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the dragging state emits, so settling and idle transitions produce nothing.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                safeOffer(Unit)
            }
        }
    }
    addOnScrollListener(listener)
    // The listener stays registered until collection is cancelled, then it is removed.
    awaitClose { removeOnScrollListener(listener) }
}
