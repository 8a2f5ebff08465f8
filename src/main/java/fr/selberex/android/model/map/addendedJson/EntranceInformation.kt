/*
 * Holds two string lists, the long nbStair and four strings, and parses an instance from a JSON
 * string with a Moshi built afresh, with the Kotlin reflection factory, on every call.
 */
package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@JsonClass(generateAdapter = true)
data class EntranceInformation(
    val lines: List<String>,
    val nbStair: Long,
    val nbElevator: String,
    val nbEscalator: String,
    val stopAreaID: String,
    val stopAreaName: String,
    val commercialMode: List<String>,
) {
    companion object {
        // Returns null when the JSON does not match the expected fields
        fun fromJson(json: String): EntranceInformation? {
            return try {
                // Only JsonDataException becomes null; malformed JSON text raises a different
                // exception that reaches the caller.
                val moshiAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(EntranceInformation::class.java)
                moshiAdapter.fromJson(json)
            } catch (e: JsonDataException) {
                null
            }
        }
    }
}
