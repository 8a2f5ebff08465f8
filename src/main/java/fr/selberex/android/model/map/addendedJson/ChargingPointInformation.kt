package fr.selberex.android.model.map.addendedJson

import app.meta.b_2
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import lc.c_2

/**
 * Every field is a non-null String, so a JSON object missing any key or holding null for it fails
 * to parse.
 */
@c_2(generateAdapter = true)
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
            // Only JsonDataException is turned into null; malformed JSON syntax surfaces as a
            // different exception and propagates to the caller.
            return try {
                // A new Moshi instance and adapter are built on every call.
                val moshiAdapter = Moshi.Builder().add(b_2())
                    .build()
                    .adapter(ChargingPointInformation::class.java)
                moshiAdapter.fromJson(json)
            } catch (e: JsonDataException) {
                null
            }
        }
    }
}
