/*
 * Holds one account document read from JSON, mapping snake_case keys to properties. Only the three
 * nullable fields may be absent or null, and a missing non-null field makes the Moshi parse fail.
 */
package fr.selberex.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDocument(
    @Json(name = "card_serial") val cardSerial: Long,
    @Json(name = "card_uniqueness") val cardUnicity: Int,
    @Json(name = "category") val category: String,
    @Json(name = "certificate_id") val certificateId: Int,
    @Json(name = "code_product") val codeProduct: String,
    @Json(name = "first_validation_date") val firstValidationDate: String?,
    @Json(name = "end_validity_date") val endValidityDate: String?,
    @Json(name = "ticket_ttc_amount") val ttcAmount: Double,
    @Json(name = "label") val name: String,
    @Json(name = "nature") val nature: String?,
    @Json(name = "type_doc") val typeDoc: String
)
