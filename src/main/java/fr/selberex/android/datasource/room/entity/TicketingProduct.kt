/*
 * Holds one ticketing product as a data record serialized by a generated Moshi adapter, with
 * checks on the text of its nature field.
 */
package fr.selberex.android.datasource.room.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date
import fr.selberex.android.extension.isTrue

@Keep
@JsonClass(generateAdapter = true)
data class TicketingProduct(
  val id: Int = 0,
  val code_product: Int,
  val type: Int,
  val consultation_priority: Int,
  val sale_priority: Int,
  val renew_alert: Int,
  val validity_start: Date,
  val title: TicketingLocalizable,
  val commercial_title: TicketingLocalizable,
  val description_long: TicketingLocalizable,
  val description_short: TicketingLocalizable,
  val alert: TicketingLocalizable,
  val complement: TicketingLocalizable,
  val nature: String?,
  val value: String?,
  val value_unit: String?
) {
  /**
   * Matches "abo" anywhere in nature, so an exact "abo" and a longer value such as "aboX" both
   * count.
   */
  fun isSubscription(): Boolean {
    return nature?.contains("abo").isTrue()
  }

  /**
   * Narrows isSubscription by excluding the exact value: "aboX" is hybrid, "abo" is not.
   */
  fun isHybrid(): Boolean {
    return nature?.contains("abo").isTrue() && nature?.equals("abo").isTrue().not()
  }
}
