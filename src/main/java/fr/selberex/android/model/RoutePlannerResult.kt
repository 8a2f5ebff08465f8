package fr.selberex.android.model

import java.io.Serializable

data class RoutePlannerResult(
    val journeys: List<Journey>,
    val query: Query
) : Serializable
