/*
 * Holds one outage record as eleven required strings. @Json maps the snake_case JSON keys, such as
 * end_date, onto camelCase properties, and generateAdapter asks Moshi's code generator for an
 * adapter.
 */
package fr.selberex.android.repository.line

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Outage(
    @Json(name = "alternative_from") val alternativeFrom: String,
    @Json(name = "alternative_to") val alternativeTo: String,
    val cause: String,
    val direction: String,
    @Json(name = "end_date") val endDate: String,
    val id : String,
    @Json(name = "line_id") val lineID: String,
    @Json(name = "start_date") val startDate: String,
    @Json(name = "stop_area_id") val stopAreaID: String,
    @Json(name = "stop_area_name") val stopAreaName: String,
    val type: String
)
