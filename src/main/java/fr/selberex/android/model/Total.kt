package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Total(
    val value: String?,
    val currency: String?
) : Serializable
