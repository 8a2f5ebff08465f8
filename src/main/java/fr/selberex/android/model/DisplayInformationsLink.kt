package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import lc.c_2

/**
 * Wrapper of a displayinformations's links
 */
@c_2(generateAdapter = true)
@Keep
data class DisplayInformationsLink(
    val internal: Boolean?,
    val type: String?,
    val id: String?,
    val rel: String?,
    val templated: Boolean?
) : Serializable
