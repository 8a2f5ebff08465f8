/*
 * Maps each upstream value, taken as a tariff-list response, to its integer execution code and
 * emits only that code downstream.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportLambda18Map1Collector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // A null value or one of any other type makes this cast throw.
    val response: TariffListReturnedData = value as TariffListReturnedData
    val executionCode: Int = response.executionCode
    // Emitting suspends until the downstream collector has handled the code.
    downstream.emit(Integer.valueOf(executionCode))
    return Unit
  }
}
