/*
 * Holds a required media serial number and unicity string, and is Java-serializable.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LinkInfoSupport(
    val mediaSerialNumber: String,
    val mediaUnicity: String
) : Serializable
