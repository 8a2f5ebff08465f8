package fr.selberex.common.model

data class UpGeometryData(
    val destinationId: String?,
    val stopPoints: List<String>,
    val wkt: String
)
