/*
 * Ticketing status record that Moshi reads from JSON; id defaults to 0 when absent, and every
 * other field has no default.
 */
package fr.selberex.android.datasource.room.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class TicketingStatus(
    val id: Int = 0,
    val code_status: Int,
    val validity_start: Date,
    val title: TicketingLocalizable,
    val commercial_title: TicketingLocalizable,
    val renew_alert : Int
)
