package fr.selberex.common.model

import lc.c_2

/**
 * lon and lat are kept as strings, exactly as read from "x" and "y".
 */
@c_2(generateAdapter = true)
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
