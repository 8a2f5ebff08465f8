/*
 * Stop area with required id, name and string coordinates; city and the untyped networks,
 * stopPoints and entrances lists are optional.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullStopAreaData(
    val city: String?,
    val id: String,
    val name: String,
    val networks: List<*>?,
    val lon: String,
    val lat: String,
    val stopPoints: List<*>?,
    val entrances: List<*>?
)
