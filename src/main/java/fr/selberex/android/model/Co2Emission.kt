package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Co2Emission(
    val value: Double?,
    val unit: String?
) : Serializable
