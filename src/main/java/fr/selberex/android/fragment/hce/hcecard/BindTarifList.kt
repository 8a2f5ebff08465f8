/*
 * Branches on the received tariff list's execution code, the same way bindTarifCode branches on a
 * bare code.
 */
package fr.selberex.android.fragment.hce.hcecard

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

suspend fun FlowCollector<Int>.bindTarifList(model:HceCardViewModel, last: TariffListReturnedData) {
    val code = last.executionCode
    // For example, code 0 emits just 0, while code 3 forwards tarifList's codes.
    if (code != 0) emitAll(model.hceRepository.tarifList.map { it.executionCode })
    else emitAll(flowOf(code))
}
