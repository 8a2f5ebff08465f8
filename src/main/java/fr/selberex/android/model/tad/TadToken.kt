/*
 * Holds the five string fields of a token response, all required and non-null.
 */
package fr.selberex.android.model.tad

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TadToken(
    val access_token: String,
    val expires_in: String,
    val token_type: String,
    val scope: String,
    val refresh_token: String
)
