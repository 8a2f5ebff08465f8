/*
 * Nullable id and label pair, read and written by TicketingCountryJsonAdapter.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingCountry(
    val id: String?,
    val label: String?,

)
