package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * All three fields are nullable, so a JSON object missing every key still yields an instance with
 * all nulls.
 */
@JsonClass(generateAdapter = true)
data class StopAreaInformation(
    val lines: List<String>?,
    val network: String?,
    val physicalMode: String?
) {
    companion object {
        /**
         * Methode permettant de transformer une **donnee en format json** en un objet
         * de type **StopAreaInformation**.
         *
         * @param json **jsonString** correspondant aux informations sur la stopArea.
         *
         * @return la classe souhaite.
         */
        fun fromJson(json: String): StopAreaInformation? {
            return try {
                // A new Moshi instance and adapter are built on every call, so parsing many
                // strings repeats this setup each time.
                val nominalObject = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(StopAreaInformation::class.java)

                nominalObject.fromJson(json)
            } catch (e: JsonDataException) {
                // Only a JsonDataException becomes null; a syntax error in the string raises
                // JsonEncodingException, which propagates to the caller.
                null
            }
        }
    }
}
