package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Display informations of a public transport section
 */
@JsonClass(generateAdapter = true)
@Keep
data class DisplayInformations(
    val direction: String?,
    val code: String?,
    val network: String?,
    val links: List<DisplayInformationsLink>?,
    val color: String?,
    val name: String?,
    val physical_mode: String?,
    val headsign: String?,
    val label: String?,
    val equipments: List<String>?,
    val text_color: String?,
    val trip_short_name: String?,
    val commercial_mode: String?,
    val description: String?
) : Serializable
