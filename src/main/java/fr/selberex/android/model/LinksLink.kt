/*
 * Holds a type and an id, either of which may be null.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LinksLink(
  val type: String?,
  val id: String?,
) : Serializable
