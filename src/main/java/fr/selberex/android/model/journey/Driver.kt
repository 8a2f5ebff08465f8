/*
 * Driver record mapped to and from JSON by DriverJsonAdapter; only grade and picture may be null.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Driver (
    val firstName: String,
    val gender: String,
    val grade: Double?,
    val id: String,
    val lastName: String,
    val picture: String?,
)
