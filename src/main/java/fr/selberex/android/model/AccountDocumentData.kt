/*
 * Pairs a label and optional description with the group_by value and the list of document groups
 * read from JSON.
 */
package fr.selberex.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDocumentData(
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String?,
    @Json(name = "group_by") val groupBy: String,
    @Json(name = "group_list") val groupList: List<AccountDocumentGroup>,
)
