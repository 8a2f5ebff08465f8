package fr.selberex.common.model

import lc.c_2

/**
 * The JSON keys for these fields are single letters, mapped in FullLineDataJsonAdapter.
 */
@c_2(generateAdapter = true)
data class FullLineData(
    val shortName: String,
    val backgroundColor: String,
    val textColor: String,
    val type: String,
    val commercialName: String,
    val geometries: List<FullGeometryData>?,
    val pictoBase64: String?
)
