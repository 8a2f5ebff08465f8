/*
 * Holds French, Spanish and English texts for one ticketing string; Moshi generates its JSON
 * adapter, and value picks the text for the current language code.
 */
package fr.selberex.android.datasource.room.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

import fr.selberex.android.passeasy.domain.entities.StringLocalizable
import app.locale.LanguageProvider

@JsonClass(generateAdapter = true)
@Keep
data class TicketingLocalizable(
    val fr: String,
    val es: String,
    val en: String
) {
    val string: StringLocalizable
        get() = StringLocalizable(fr, es, en)

    val value: String
        get() {
            // Any language code other than "fr" or "es" falls back to English.
            return when (LanguageProvider.getInstance().getLanguageCode()) {
                "fr" -> string.fr
                "es" -> string.es
                else -> string.en
            }
        }
}
