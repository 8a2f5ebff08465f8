/*
 * Pairs a non-null integer list with a non-null expiration date string, for Moshi and Java
 * serialization.
 */
package fr.selberex.android.model

import java.io.Serializable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntranceKO(
        val entrances_ko: List<Int>,
        val expirationDate: String
): Serializable {
    companion object
}
