/*
 * Serializable language-tagged text whose JSON adapter Moshi generates from the annotation.
 */
package fr.selberex.android.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ArrivalText(val lang: String, val text: String) : Serializable
