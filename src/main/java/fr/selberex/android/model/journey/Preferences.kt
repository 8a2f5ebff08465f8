/*
 * Holds three yes/no journey preferences that Moshi reads from and writes to JSON.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Preferences(
  val isTalker: Boolean,
  val music: Boolean,
  val smoking: Boolean
)
