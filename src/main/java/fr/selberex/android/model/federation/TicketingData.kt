package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

/**
 * The authorization, address, support and status lists are untyped, so whatever JSON values they
 * hold are kept as generic values.
 */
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
    val authorizations : List<Any>?,
    val personal : TicketingPersonal?,
    val operator : TicketingOperator?,
    val addresses : List<Any?>?,
    val bank : TicketingBank?,
    val supports : List<Any>?,
    val status : List<Any>?
)
