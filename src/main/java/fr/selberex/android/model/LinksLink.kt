package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import jsonannotation.JsonModel

/**
 * Both fields are nullable, so absent or null values never fail parsing.
 */
@JsonModel(generateAdapter = true)
@Keep
data class LinksLink(
  val type: String?,
  val id: String?,
) : Serializable
