/*
 * Holds a line's naming, colours and type, plus optional geometries and picto; Moshi generates its
 * JSON adapter.
 */
package fr.selberex.common.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullLineData(
    val shortName: String,
    val backgroundColor: String,
    val textColor: String,
    val type: String,
    val commercialName: String,
    val geometries: List<FullGeometryData>?,
    val pictoBase64: String?
)
