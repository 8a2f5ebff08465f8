package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Wrapper of a displayinformations's links
 */
@JsonClass(generateAdapter = true)
@Keep
data class DisplayInformationsLink(
    val internal: Boolean?,
    val type: String?,
    val id: String?,
    val rel: String?,
    val templated: Boolean?
) : Serializable
