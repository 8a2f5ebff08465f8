/*
 * Holds one type referential entry: its code, sale priority, validity start and localized title.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class TypeReferential(
        val code_type: Int,
        val sale_type_priority: Int,
        val validity_start: Date,
        val title: ReferentialLocalizable
)
