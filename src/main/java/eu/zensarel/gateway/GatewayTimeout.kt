package eu.zensarel.gateway

/**
 * Per-call HTTP timeouts in seconds; payment (Ogone) steps wait longer for the PSP.
 */
enum class GatewayTimeout(val seconds: Long) {
    MEDIUM(12),
    OGONE_TIMEOUT(60)
}
