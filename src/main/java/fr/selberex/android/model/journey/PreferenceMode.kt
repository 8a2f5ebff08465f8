/*
 * Three route preferences, each with a string value; Serializable lets them travel inside
 * serialized objects.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@Keep
enum class PreferenceMode(
    val value: String,
): Serializable {
    Fast("fast"),
    Simple("simple"),
    MinWalking("min_walking")
}
