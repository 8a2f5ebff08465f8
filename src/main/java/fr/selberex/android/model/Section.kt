/*
 * Serializable data model of one section parsed from JSON, with a Moshi-generated adapter; fields
 * keep the JSON key names and all are nullable, nine defaulting to null so JSON may omit them.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Section(
    val from: From?,
    val links: List<Links>?,
    val arrival_date_time: String?,
    val co2_emission: Co2Emission?,
    val to: From?,
    val departure_date_time: String?,
    val geojson: Geojson? = null,
    val duration: Long?,
    val path: List<SectionPath>? = null,
    val type: String?,
    val id: String?,
    val mode : String? = null,
    val additional_informations: List<String>? = null,
    val display_informations: DisplayInformations? = null,
    val base_arrival_date_time: String? = null,
    val base_departure_date_time: String? = null,
    val data_freshness: String? = null,
    val stop_date_times: List<StopDateTime>? = null
) : Serializable {
    companion object
    /**
     * Null when display_informations or its label is null.
     */
    val lineId get() = display_informations?.label
}
