/*
 * Holds four nullable Boolean flags: analysis, marketing, photo and newsletter.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TicketingAuthorization(

    val analysis: Boolean?,

    val marketing: Boolean?,

    val photo: Boolean?,

    val newsletter: Boolean?

)
