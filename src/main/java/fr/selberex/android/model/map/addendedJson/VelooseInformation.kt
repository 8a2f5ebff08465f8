package fr.selberex.android.model.map.addendedJson

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonClass
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * code is the only field and is required; an object without it cannot be parsed.
 */
@JsonClass(generateAdapter = true)
data class VelooseInformation(
    val code: String
) {
    companion object {
        /**
         * Methode permettant de transformer une **donnee en format json** en un objet
         * de type **VelooseInformation**.
         *
         * @param json **jsonString** correspondant aux informations Veloose.
         *
         * @return la classe souhaite.
         */
        fun fromJson(json: String): VelooseInformation? {
            return try {
                // The adapter is recreated on each call with no caching.
                val nominalObject = Moshi.Builder()
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(VelooseInformation::class.java)

                nominalObject.fromJson(json)
            } catch (e: JsonDataException) {
                // A missing or null code raises JsonDataException and gives null.
                null
            } catch (e: JsonEncodingException) {
                // Malformed JSON text gives null as well; this is the only fromJson here that also
                // catches the encoding error.
                null
            }
        }
    }
}
