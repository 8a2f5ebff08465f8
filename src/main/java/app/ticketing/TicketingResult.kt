/*
 * Represents the outcome of a ticketing load as a sealed type with two forms. The error form wraps
 * a NetworkError, and the success form carries ticketing, addresses, status lists and a nullable
 * bank. Both forms override equals, hashCode and toString, comparing by content except for the
 * wrapped error.
 */
package app.ticketing

import fr.selberex.android.model.federation.TicketingBank
import fr.selberex.common.model.NetworkError

sealed class TicketingResult {
    class TicketingError(private val error: NetworkError) : TicketingResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TicketingError) return false
            // Errors are compared by identity.
            return error === other.error
        }

        /**
         * Because equals requires the very same error object, and that object always has one hash,
         * equal instances always hash alike.
         */
        override fun hashCode(): Int = error.hashCode()

        /**
         * Prints Error rather than the class name, and the success form likewise prints Success.
         */
        override fun toString(): String = "Error(error=$error)"
    }

    class TicketingSuccess(
        val ticketing: List<*>,
        val adresses: List<*>,
        val bank: TicketingBank?,
        val status: List<*>,
    ) : TicketingResult() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TicketingSuccess) return false
            // Lists are compared with ==, so two successes with element-wise equal lists count as
            // equal even when the list objects differ.
            if (ticketing != other.ticketing) return false
            if (adresses != other.adresses) return false
            if (bank != other.bank) return false
            if (status != other.status) return false
            return true
        }

        override fun hashCode(): Int {
            var result = ticketing.hashCode()
            result = result * 31 + adresses.hashCode()
            // A null bank contributes 0 to the hash, matching equals, which treats two null banks
            // as equal.
            result = result * 31 + (bank?.hashCode() ?: 0)
            return result * 31 + status.hashCode()
        }

        override fun toString(): String =
            "Success(ticketing=$ticketing, adresses=$adresses, bank=$bank, status=$status)"
    }
}
