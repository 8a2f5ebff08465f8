/*
 * Pairs an optional id with an optional label, both held as strings.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingLaneType(
    val id: String?,
    val label: String?
)
