/*
 * Describes a status entry read by a Moshi-generated adapter: a code, a validity start date and
 * two localizable titles.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class StatusReferential(
        val code_status: Int,
        val validity_start: Date,
        val title: ReferentialLocalizable,
        val commercial_title: ReferentialLocalizable
)
