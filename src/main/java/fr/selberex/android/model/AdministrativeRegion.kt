package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Every field is optional, so an empty object gives a region with all properties null.
 */
@JsonClass(generateAdapter = true)
@Keep
data class AdministrativeRegion(
    val insee: String?,
    val name: String?,
    val level: Long?,
    val coord: Coord?,
    val label: String?,
    val id: String?,
    val zip_code: String?
) : Serializable
