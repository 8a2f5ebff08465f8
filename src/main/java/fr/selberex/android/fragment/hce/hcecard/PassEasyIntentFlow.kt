/*
 * Maps each upstream Unit signal to the view model's pending pass-easy intent, and emits nothing
 * for a signal when none is set.
 */
package fr.selberex.android.fragment.hce.hcecard

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PassEasyIntentFlow(
    private val upstream: Flow<Unit>,
    private val model: HceCardViewModel
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        // Each collect call starts a new collection of upstream.
        upstream.collect(PassEasyIntentCollector(collector, model))
    }
}
