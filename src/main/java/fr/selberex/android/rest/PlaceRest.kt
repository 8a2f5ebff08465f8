package fr.selberex.android.rest

import java.io.Serializable

/**
 * A place answered by the places search; x is the longitude and y the latitude, as strings.
 */
data class PlaceRest(
    val id: String,
    val label: String?,
    val className: String?,
    val x: String,
    val y: String,
    val address: String?,
    val cityName: String?,
    val typeCompressed: String?
) : Serializable
