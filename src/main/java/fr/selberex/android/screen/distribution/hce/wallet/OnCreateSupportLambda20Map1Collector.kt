/*
 * Forwards only the execution code of each tariff-list response to the downstream collector,
 * dropping the rest of the response.
 */
package fr.selberex.android.screen.distribution.hce.wallet

import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import kotlinx.coroutines.flow.FlowCollector

class OnCreateSupportLambda20Map1Collector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // The cast throws on null or on any value that is not TariffListReturnedData, so upstream must
    // emit only such responses.
    val response: TariffListReturnedData = value as TariffListReturnedData
    val executionCode: Int = response.executionCode
    downstream.emit(Integer.valueOf(executionCode))
    return Unit
  }
}
