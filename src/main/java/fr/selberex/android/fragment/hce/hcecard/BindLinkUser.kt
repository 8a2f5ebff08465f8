/*
 * Forwards every code from the repository's linkUser flow and ignores the passed value.
 */
package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

suspend fun FlowCollector<Int>.bindLinkUser(model:HceCardViewModel, value: Int) {
    emitAll(model.hceRepository.linkUser)
}
