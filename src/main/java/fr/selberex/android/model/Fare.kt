package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import codegen.JsonModel

/**
 * Every field is nullable, so an empty JSON object yields a Fare with all values null.
 */
@JsonModel(generateAdapter = true)
@Keep
data class Fare(
        val found: Boolean?,
        val total: Total?,
        val links: List<Disruptions>?
): Serializable
