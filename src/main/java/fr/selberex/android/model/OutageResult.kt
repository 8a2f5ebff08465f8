/*
 * Outage list with its expiration date string; both default to null, so either can be left out
 * when constructing it.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import fr.selberex.android.rest.Outage
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OutageResult(
    val expirationDate: String? = null,
    val outages: List<Outage>? = null
) : Serializable
