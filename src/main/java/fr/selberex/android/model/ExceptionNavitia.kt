/*
 * Holds an optional type string and datetime string; either may be null or absent.
 */
package fr.selberex.android.model

import androidx.annotation.Keep

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ExceptionNavitia(
        val type: String?,
        val datetime: String?
): Serializable
