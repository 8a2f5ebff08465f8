/*
 * One group of account documents with its label and group_value; only description and
 * has_more_docs may be null.
 */
package fr.selberex.android.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDocumentGroup(
    @Json(name = "label") val label: String,
    @Json(name = "description") val description: String?,
    @Json(name = "group_value") val groupValue: String,
    @Json(name = "has_more_docs") val hasMoreDocs: Boolean?,
    @Json(name = "doc_list") val docList: List<AccountDocument>
)
