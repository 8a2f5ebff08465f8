/*
 * Wraps a LinkInfoData payload with an id, code and message, and is serializable as a whole.
 */
package fr.selberex.android.model.federation

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkInfoMessage(
    val id: String,
    val code: String,
    val message: String,
    val data: LinkInfoData
) : Serializable {
  companion object
}
