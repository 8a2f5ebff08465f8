package fr.selberex.android.model.journey

import androidx.annotation.Keep
import lc.c_2

/**
 * Each JSON field must be present and non-null; a missing or null value fails parsing.
 */
@c_2(generateAdapter = true)
@Keep
data class Preferences(
  val isTalker: Boolean,
  val music: Boolean,
  val smoking: Boolean
)
