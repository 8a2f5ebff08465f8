/*
 * Holds one stop, with every property nullable and named like its JSON key; six must be given to
 * the constructor, even if only as null, while five default to null.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass
import fr.selberex.android.repository.line.Terminus

@Keep
@JsonClass(generateAdapter = true)
data class Stop(
    val codes: List<Code>?,
    val stop_area: Terminus? = null,
    val links: List<Disruptions>?,
    val coord: Coord?,
    val label: String?,
    val equipments: List<String>? = null,
    val administrative_regions: List<AdministrativeRegion>? = null,
    val address: AddressNavitia? = null,
    val id: String?,
    val name: String?,
    val timezone: String? = null
) : Serializable
