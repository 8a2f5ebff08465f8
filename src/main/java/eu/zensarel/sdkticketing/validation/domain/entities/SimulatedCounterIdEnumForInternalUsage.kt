/*
 * Lists four simulated counters, each with a 1-based index and a four-character id string; the
 * index runs 1 to 4 in declaration order.
 */
package eu.zensarel.sdkticketing.validation.domain.entities

import androidx.annotation.Keep

@Keep
enum class SimulatedCounterIdEnumForInternalUsage(val index:Int,val value: String) {
    FIRST_SIMULATED_COUNTER(1,"1901"),
    SECOND_SIMULATED_COUNTER(2,"1902"),
    THIRD_SIMULATED_COUNTER(3,"1903"),
    FOURTH_SIMULATED_COUNTER(4,"1904")
}
