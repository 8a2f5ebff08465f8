/*
 * Holds a postal address whose parts are all nullable. It adds three derived strings that join
 * related parts with single spaces and return null when the joined text is blank.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingAddress(
    val numberOnStreet: String?,

    val lane: String?,

    val complement: String?,

    val zipCode: String?,

    val town: String?,

    val additionnal: String?,

    val typeOfLane: TicketingLaneType?,

    val country: TicketingCountry?

) {
    /**
     * For example, number "12", no lane type and lane "Main" give "12  Main", keeping the inner
     * double space; if all three are null, the result is null.
     */
    val fullAddress : String?
        get() = "${numberOnStreet ?: ""} ${typeOfLane?.label ?: ""} ${lane ?: ""}"
            .run { if (isNotBlank()) this else null } /* returns null if blank */

    val complementAndAdditionnal : String?
        get() = "${complement ?: ""} ${additionnal ?: ""}"
            .run { if (isNotBlank()) this else null } /* returns null if blank */

    val zipCodeAndTown : String?
        get() = "${zipCode ?: ""} ${town ?: ""}"
            .run { if (isNotBlank()) this else null } /* returns null if blank */
}
