/*
 * Wraps one optional Long length, read and written by PropertyClassJsonAdapter.
 */
package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PropertyClass(
    val length: Long?
): Serializable
