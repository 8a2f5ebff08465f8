package fr.selberex.android.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Line of a journey section; every property except serviceNumber is required.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LineJourney(
    val bgXmlColor: String,
    val color: String,
    val fgXmlColor: String,
    val id: String,
    val name: String,
    val network: String,
    val shortName: String,
    val specificPricing: String,
    val style: String,
    val transportMode: TransportMode,
    @Json(name = "service_number")
    val serviceNumber: String?
) : Serializable
