/*
 * Pairs each EF type with a two-character code string; the codes are not contiguous, jumping from
 * 04 to 08.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep

@Keep
enum class EfTypes(val value: String) {
    BINARY_FILE("01"),
    LINEAR_FILE("02"),
    CYCLIC_FILE("04"),
    SIMULATED_COUNTER("08"),
    COUNTERS_FILE("09")
}
