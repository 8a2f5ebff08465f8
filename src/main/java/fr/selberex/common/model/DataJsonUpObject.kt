package fr.selberex.common.model

/**
 * An update of the reference data (update.json): only what changed since the given version.
 */
data class DataJsonUpObject(
    val version: String?,
    val lines: List<UpLineData>?,
    val stopAreas: List<FullStopAreaData>?,
    val stopPoints: List<String>?,
    val networks: List<String>?,
    val modes: List<String>?,
    val items: List<UpPOIData>?
)
