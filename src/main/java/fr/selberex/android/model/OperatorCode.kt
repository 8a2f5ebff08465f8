/*
 * A pair of network and value strings; JSON input must supply both.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OperatorCode(
    val network: String,
    val value: String
) : Serializable
