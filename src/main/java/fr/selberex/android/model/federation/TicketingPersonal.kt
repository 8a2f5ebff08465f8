/*
 * Holds nullable personal identity fields, title through gender, which are bound to JSON by a
 * generated Moshi adapter.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class TicketingPersonal(
    val title: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: String?,
    val birthPlace: String?,
    val gender: String?
)
