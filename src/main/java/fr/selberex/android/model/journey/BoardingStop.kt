package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Kept so the generated adapter can still reach this class after shrinking.
 */
@Keep
@JsonClass(generateAdapter = true)
data class BoardingStop(
    val name: String
)
