/*
 * Carries one path step with six nullable properties named exactly like its JSON keys, for Moshi
 * decoding and Java serialization.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SectionPath(
    val direction: Long?,
    val name: String?,
    val instruction_start_coordinate: Coord?,
    val instruction: String?,
    val length: Long?,
    val duration: Long?
) : Serializable
