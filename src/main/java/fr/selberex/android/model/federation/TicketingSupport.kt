/*
 * Holds one ticketing medium's identifiers, status, expiration and type, plus optional lists of
 * contracts and holders, all nullable for JSON binding.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class TicketingSupport(
    val mediaSerialNumber: String?,
    val mediaUnicityNumber: String?,
    val status: Boolean?,
    val expirationDate: String?,
    val type: String?,
    val contracts: List<TicketingContract>?,
    val holders: List<TicketingHolder>?
) {

    companion object
}
