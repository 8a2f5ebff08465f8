/*
 * Maps each navigation target to whether the model's ticket status has a notification, reading the
 * flag again at every emission rather than once.
 */
package fr.selberex.android.fragment.map

import app.common.MapNavigationTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Bind-map: each navigation target -> the model's current ticket notification flag. */
private class BindMap5(
    upstream: Flow<Any>,
    model: OldMapViewModel,
) : Flow<Boolean> {
    private val upstream = upstream
    private val model = model
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value -> value as MapNavigationTarget
            // The target's content is unused; its arrival only times the call to
            // hasNotification().
            collector.emit(model.ticketStatus.hasNotification())
        }
    }
}
