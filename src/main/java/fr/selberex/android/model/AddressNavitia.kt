package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class AddressNavitia(
    val id: String?,
    val name: String?,
    val label: String?,
    val coord: Coord?,
    val house_number: Long?,
    val administrative_regions: List<AdministrativeRegion>?
) : Serializable
