package fr.selberex.android.model.journey

import androidx.annotation.Keep
import lc.c_2

/**
 * All three fields are required; amount has no default and no unit conversion.
 */
@c_2(generateAdapter = true)
@Keep
data class Price(
  val amount: Double,
  val kind: String,
  val currency: String
)
