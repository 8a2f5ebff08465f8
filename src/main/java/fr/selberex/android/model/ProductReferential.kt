/*
 * Describes one product with its integer codes and priorities, a validity start date, six
 * localizable texts and three optional strings.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * With generateAdapter = true, Moshi uses the class named ProductReferentialJsonAdapter. The
 * twelve non-null properties are required in the JSON, and nature, value and value_unit may be
 * absent.
 */
@JsonClass(generateAdapter = true)
data class ProductReferential(val code_product: Int,
                              val type: Int,
                              val consultation_priority: Int,
                              val sale_priority: Int,
                              val renew_alert: Int,
                              val validity_start: Date,
                              val title: ReferentialLocalizable,
                              val commercial_title: ReferentialLocalizable,
                              val description_long: ReferentialLocalizable,
                              val description_short: ReferentialLocalizable,
                              val alert: ReferentialLocalizable,
                              val complement: ReferentialLocalizable,
                              val nature: String?,
                              val value: String?,
                              val value_unit: String?) {
    companion object
}
