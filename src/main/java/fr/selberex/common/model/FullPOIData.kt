/*
 * Point of interest with required id, name, city, type and string coordinates, plus optional text
 * and untyped properties.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullPOIData(
    val id: String,
    val name: String,
    val city: String,
    val type: String,
    val lon: String,
    val lat: String,
    val description: String?,
    val address: String?,
    val properties: Any?
)
