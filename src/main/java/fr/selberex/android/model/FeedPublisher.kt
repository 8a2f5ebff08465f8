package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import codegen.JsonModel

/**
 * Serializable and all-nullable, so partial publisher data from the server still deserializes.
 */
@JsonModel(generateAdapter = true)
@Keep
data class FeedPublisher(
        val url: String?,
        val id: String?,
        val license: String?,
        val name: String?
): Serializable
