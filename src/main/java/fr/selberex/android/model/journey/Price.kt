/*
 * Holds a price amount with its kind and currency text for Moshi JSON.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Price(
  val amount: Double,
  val kind: String,
  val currency: String
)
