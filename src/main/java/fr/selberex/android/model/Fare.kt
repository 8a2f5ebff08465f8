/*
 * Holds an optional found flag, an optional Total and an optional list of Disruptions links.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Fare(
        val found: Boolean?,
        val total: Total?,
        val links: List<Disruptions>?
): Serializable
