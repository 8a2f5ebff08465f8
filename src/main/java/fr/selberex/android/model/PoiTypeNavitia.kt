/*
 * Holds a point-of-interest type as a nullable id and name.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PoiTypeNavitia(
    val id: String?,
    val name: String?
) : Serializable
