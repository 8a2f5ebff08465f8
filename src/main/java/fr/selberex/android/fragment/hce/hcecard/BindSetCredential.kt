/*
 * Forwards every code from the repository's setCredential flow and ignores the Int argument.
 */
package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Int>.bindSetCredential(model:HceCardViewModel, it: Int) {
    emitAll(model.hceRepository.setCredential)
}
