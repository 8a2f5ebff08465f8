/*
 * Aggregates one ticketing client's record: contact and identity strings, nested personal,
 * operator and bank objects, and lists of authorizations, addresses, supports and status holders,
 * all nullable.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingData(
    val ticketingClientId: String?,
    val updateDate : String?,
    val closingDate: String?,
    val email : String?,
    val phone1 : String?,
    val phone2 : String?,
    val phone3 : String?,
    val insee : String?,
    val photo : String?,
    val authorizations : List<TicketingAuthorization>?,
    val personal : TicketingPersonal?,
    val operator : TicketingOperator?,
    val addresses : List<TicketingAddress>?,
    val bank : TicketingBank?,
    val supports : List<TicketingSupport>?,
    val status : List<TicketingHolder>?
)
