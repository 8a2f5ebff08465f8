/*
 * Maps a stream of ToastFeedBackModel into ToastFeedBack objects. It collects the upstream through
 * ToastFeedBackCollector, so each model yields exactly one ToastFeedBack downstream.
 */
package fr.selberex.android.fragment.journey

import fr.selberex.android.model.ToastFeedBackModel
import fr.selberex.android.ui.ToastFeedBack
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ToastFeedBackFlow(private val upstream: Flow<ToastFeedBackModel>, private val fragment: JourneyFormFragment) :
    Flow<ToastFeedBack> {

    override suspend fun collect(collector: FlowCollector<ToastFeedBack>) {
        upstream.collect(ToastFeedBackCollector(collector, fragment))
    }
}
