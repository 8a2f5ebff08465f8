package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import codegen.JsonModel

/**
 * Both fields are nullable, so absent or null JSON values give null rather than an error.
 */
@JsonModel(generateAdapter = true)
@Keep
data class ExceptionNavitia(
        val type: String?,
        val datetime: String?
): Serializable
