package fr.selberex.android.model

import java.io.Serializable

/**
 * The request as the route planner understood it.
 */
data class Query(
    val roadMode: String,
    val places: Places,
    val rollingStock: String,
    val timeBounds: TimeBounds
) : Serializable
