package fr.selberex.common.model

import com.squareup.moshi.JsonClass

/**
 * The JSON keys for these fields are single letters, mapped in FullGeometryDataJsonAdapter.
 */
@JsonClass(generateAdapter = true, generator = "custom")
data class FullGeometryData(
    val destinationId: String?,
    val stopPoints: List<String>,
    val wkt: String
)
