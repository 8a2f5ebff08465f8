package fr.selberex.common.model

/**
 * Same fields as FullPOIData; lon and lat are kept as strings.
 */
data class UpPOIData(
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
