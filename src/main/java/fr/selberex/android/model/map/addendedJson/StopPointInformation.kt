package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * stopAreaId, operatorCode, commercialModes and wheelchairAccessible are non-null, so the JSON
 * must contain each of them.
 */
@JsonClass(generateAdapter = true)
data class StopPointInformation(
    val lines: List<String>?,
    val network: String?,
    val stopAreaId: String,
    val operatorCode: String,
    val stopAreaName: String?,
    val commercialModes: List<String>,
    val wheelchairAccessible: Boolean
) {
    companion object {
        /**
         * Methode permettant de transformer une **donnee en format json** en un objet
         * de type **StopPointInformation**.
         *
         * @param json **jsonString** correspondant aux informations sur le stopPoint.
         *
         * @return la classe souhaite.
         */
        fun fromJson(json: String): StopPointInformation? {
            return try {
                // The Moshi instance and adapter are rebuilt on each call instead of being cached.
                val nominalObject = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(StopPointInformation::class.java)

                nominalObject.fromJson(json)
            } catch (e: JsonDataException) {
                // A missing or null required field, such as stop_area_id, ends here as null;
                // malformed JSON text raises JsonEncodingException and is not caught.
                null
            }
        }
    }
}
