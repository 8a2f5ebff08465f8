/*
 * Holds an optional numeric operator id and an optional contact name.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingOperator(
    val id: Int?,
    val contactName: String?
)
