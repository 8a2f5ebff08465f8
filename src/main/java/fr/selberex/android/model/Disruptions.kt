package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

/**
 * Wrapper of a disruption's object
 */
@JsonClass(generateAdapter = true)
@Keep
class Disruptions : Serializable
