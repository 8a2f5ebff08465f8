/*
 * A zero code is re-emitted alone; any other code switches to forwarding the execution codes of
 * the repository's tariff list.
 */
package fr.selberex.android.fragment.hce.hcecard

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun FlowCollector<Int>.bindTarifCode(model:HceCardViewModel, code: Int) {
    if (code != 0) emitAll(model.hceRepository.tarifList.map { it.executionCode })
    else emitAll(flowOf(code))
}
