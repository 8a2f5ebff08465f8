/*
 * Pairs an OperationResult with a rapdu string in one mutable data holder.
 */
package eu.zensarel.apdu

import eu.zensarel.sse.OperationResult

data class RapduReturnedData(
    var sseLibReturnedExecutionCodeEnum: OperationResult, var rapdu: String
) {
    /**
     * Alias backed by sseLibReturnedExecutionCodeEnum, so setting either one changes what both
     * return.
     */
    var executionCode: OperationResult
        get() = sseLibReturnedExecutionCodeEnum
        set(value) { sseLibReturnedExecutionCodeEnum = value }
}
