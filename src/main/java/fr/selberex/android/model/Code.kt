package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Code(
    val type: String?,
    val value: String?
) : Serializable
