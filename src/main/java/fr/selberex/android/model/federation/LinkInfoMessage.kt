package fr.selberex.android.model.federation

import java.io.Serializable

import lc.c_2

/**
 * Wraps LinkInfoData; all four fields are required and non-null.
 */
@c_2(generateAdapter = true)
data class LinkInfoMessage(
    val id: String,
    val code: String,
    val message: String,
    val data: LinkInfoData
) : Serializable {
  /**
   * Empty companion, here as a target for extensions.
   */
  companion object
}
