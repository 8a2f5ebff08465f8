package fr.selberex.android.model.federation

import lc.c_2

/**
 * Serialized by LinkCardPayloadJsonAdapter; its fallbacks mirror these constructor defaults.
 */
@c_2(generateAdapter = true)
data class LinkCardPayload(
  val supportnumber: String,
  val readmode: String,
  val supports: Int = 0,
  val typeofsupport: String = "9"
)
