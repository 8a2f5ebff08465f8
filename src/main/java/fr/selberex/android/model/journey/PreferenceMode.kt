package fr.selberex.android.model.journey

import androidx.annotation.Keep
import java.io.Serializable
import lc.c_2

@c_2(generateAdapter = false)
@Keep
enum class PreferenceMode(
    val value: String,
): Serializable {
    Fast("fast"),
    Simple("simple"),
    MinWalking("min_walking")
}
