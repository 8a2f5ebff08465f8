package fr.selberex.common.model

/**
 * The full reference data set (data.json).
 */
data class DataJsonFullObject(
    val lines: List<FullLineData>,
    val stopAreas: List<FullStopAreaData>,
    val pois: List<FullPOIData>?,
    val networks: List<String>?
)
