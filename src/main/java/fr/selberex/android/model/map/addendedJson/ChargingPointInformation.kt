/*
 * Holds thirteen text fields describing a charging point and parses an instance from a JSON
 * string. fromJson builds a fresh Moshi with the Kotlin reflection factory on every call and asks
 * it for an adapter of this class, so the adapter lookup is repeated each time.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargingPointInformation(
    val code: String,
    val typeId: String,
    val address: String,
    val nbrePdc: String,
    val postcode: String,
    val cityName: String,
    val priseType2: String,
    val priseTypeEf: String,
    val typeCompressed: String,
    val priseTypeAutre: String,
    val priseTypeChademo: String,
    val puissanceNominale: String,
    val priseTypeComboCcs: String,
) {
    companion object {
        // Returns null when the JSON does not match the expected fields
        fun fromJson(json: String): ChargingPointInformation? {
            return try {
                // Only JsonDataException is turned into null; a syntax error in the text raises a
                // different exception that reaches the caller.
                val moshiAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(ChargingPointInformation::class.java)
                moshiAdapter.fromJson(json)
            } catch (e: JsonDataException) {
                null
            }
        }
    }
}
