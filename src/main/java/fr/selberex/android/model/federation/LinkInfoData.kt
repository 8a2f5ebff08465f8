/*
 * Holds the optional ticketing contact fields, support status, message fields and update flags of
 * a link response, and is serializable so it can be passed as a whole.
 */
package fr.selberex.android.model.federation

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkInfoData(
    val ticketingBirthDate: String?,
    val ticketingFirstName: String?,
    val ticketingLastName: String?,
    val ticketingPhone1: String?,
    val ticketingPhone2: String?,
    val ticketingPhone3: String?,
    val ticketingEmail: String?,
    val supportValid: Boolean?,
    val productId: String?,
    val ticketingClientId: String?,
    val messageName: String?,
    val messageEmail: String?,
    val messagePhone: String?,
    val updateAtlas: String,
    val updateAtlasEmail: String?,
    val updateAtlasPhone: String?,
    val supports: List<LinkInfoSupport>?
) : Serializable {
  /**
   * True only for the exact string "1"; values such as "true" or " 1" give false. Being computed,
   * it is never written by the adapter.
   */
  val isUpdateAtlasEnabled: Boolean
    get() = updateAtlas == "1"
}
