/*
 * Holds one point of interest read from JSON; every field is nullable, so a missing key becomes
 * null.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's JSON adapter at compile time.
 */
@JsonClass(generateAdapter = true)
@Keep
data class PoiNavitia(
    val poi_type: PoiTypeNavitia?,
    val name: String?,
    val coord: Coord?,
    val label: String?,
    val administrative_regions: List<AdministrativeRegion>?,
    val address: AddressNavitia?,
    val id: String?,
    val properties: Properties?
) : Serializable
