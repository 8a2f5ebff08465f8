/*
 * Ticketing type record that Moshi reads and writes as JSON; none of its four fields has a
 * default.
 */
package fr.selberex.android.datasource.room.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class TicketingType(
    val code_type: Int,
    val sale_type_priority : Int,
    val validity_start: Date,
    val title: TicketingLocalizable,
)
