package eu.zensarel.operation

/**
 * Calypso operation that asks the server for a challenge; value is its path segment.
 */
enum class OperationType(val value: String) {
    PERSO("perso"),
    TOKEN_UPDATE("token-update");

    fun code(): String = value
}
