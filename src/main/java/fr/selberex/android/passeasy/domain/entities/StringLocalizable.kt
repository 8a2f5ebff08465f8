package fr.selberex.android.passeasy.domain.entities

import android.content.Context

/**
 * A text in French, Spanish and English; any other language of the context gets the English one.
 */
data class StringLocalizable(val fr: String, val es: String, val en: String) {

    fun localize(context: Context): String {
        return when (context.resources.configuration.locales[0].language) {
            "fr" -> fr
            "es" -> es
            else -> en
        }
    }
}
