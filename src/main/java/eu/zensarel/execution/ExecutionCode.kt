package eu.zensarel.execution

/**
 * Execution codes of the tariff reads that GlobalReturnEnum does not hold.
 */
enum class ExecutionCode(val code: Int) {
    SERVICE_NOT_FOUND(7)
}
