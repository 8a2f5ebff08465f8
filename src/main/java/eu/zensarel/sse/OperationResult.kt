package eu.zensarel.sse

/**
 * Result codes of the emulated-card (SSE) layer: 0 success, 1 master file not created yet,
 * 255 failure.
 */
enum class OperationResult(val code: Int) {
    SUCCESSFUL_OPERATION(0),
    SSE_NOT_INITIALIZED(1),
    EXECUTION_ERROR(255)
}

object OperationResultMapper {

    // Codes without an entry of their own (bad or invalidated service state) are execution errors.
    fun fromCode(code: Int): OperationResult =
        OperationResult.entries.firstOrNull { it.code == code } ?: OperationResult.EXECUTION_ERROR

    fun toOperationResult(code: Int): OperationResult = fromCode(code)
}
