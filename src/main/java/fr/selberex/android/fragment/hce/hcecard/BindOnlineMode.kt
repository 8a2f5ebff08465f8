/*
 * Forwards every code of the repository's setMode(ONLINE) flow and ignores the Int argument.
 */
package fr.selberex.android.fragment.hce.hcecard

import fr.selberex.android.repository.hce.HceRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Int>.bindOnlineMode(model:HceCardViewModel, it: Int) {
    emitAll(model.hceRepository.setMode(HceRepository.Mode.ONLINE))
}
