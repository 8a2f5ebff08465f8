package fr.selberex.android.model

import androidx.annotation.Keep
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * A country of the phone number picker: its name, flag emoji and dial code.
 */
@Keep
data class CountryCode(
    val name: String,
    val flag: String,
    val code: String,
    val dialCode: String
) {
    companion object {
        fun fromJson(json: String): List<CountryCode> =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<List<CountryCode>>(Types.newParameterizedType(List::class.java, CountryCode::class.java))
                .fromJson(json)
                .orEmpty()
    }
}
