package fr.selberex.common.model

data class UpLineData(
    val lineId: String,
    val version: String,
    val geometries: List<UpGeometryData>?
)
