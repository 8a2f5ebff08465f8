/*
 * Carries nullable id, code, message and TicketingData fields, with an empty companion object.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ticketing (
    val id: String?,

    val code: String?,

    val message: String?,

    val data: TicketingData?
) {
    companion object
}
