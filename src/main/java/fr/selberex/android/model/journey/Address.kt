/*
 * Holds a street, postal code and city as required non-null strings, serialized by Moshi.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Address(
    val street: String,
    val postalCode: String,
    val city: String
)
