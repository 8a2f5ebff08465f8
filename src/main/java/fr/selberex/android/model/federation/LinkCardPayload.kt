/*
 * Card-linking request body whose supports and typeofsupport fields take defaults when omitted.
 */
package fr.selberex.android.model.federation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkCardPayload(
  val supportnumber: String,
  val readmode: String,
  val supports: Int = 0,
  val typeofsupport: String = "9"
)
