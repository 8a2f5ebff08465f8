package fr.selberex.android.fragment.hce.hcecard

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each upstream Unit into zero or one Intent. A null intent is skipped, so downstream may
 * see fewer items than upstream signals.
 */
internal class PassEasyIntentCollector(
    private val collector: FlowCollector<Intent>,
    private val model: HceCardViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Forwards the pending pass-easy intent, if there is one, on each upstream signal
        model.systemRepository.passEasyIntent?.let { intent ->
            collector.emit(intent)
        }
    }
}
