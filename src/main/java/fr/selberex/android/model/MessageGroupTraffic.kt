/*
 * Groups one non-null message with a nullable list of LineTraffic entries.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MessageGroupTraffic(
    val lines: List<LineTraffic>?,
    val message: MessageTraffic
) : Serializable
