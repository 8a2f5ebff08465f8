/*
 * A language-tagged text value, serializable and mapped to JSON through Moshi.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TextX(
    val lang: String,
    val text: String,
) : Serializable
