/*
 * Maps a locale to a language parameter, and reads or applies the locale on a Context, branching
 * on SDK level between the locale-list and single-locale configuration APIs.
 */
package fr.selberex.android.extension

import android.content.Context
import android.content.res.Configuration
import android.os.Build

import java.util.Locale

/**
 * Only French and Spanish pass through; any other language, such as "de", maps to "en".
 */
fun Locale.getLangParam() = listOf("fr", "es").firstOrNull { this.language == it } ?: "en"

/**
 * The check is strictly above N, so N itself still reads the single deprecated locale field.
 */
fun Context.getLocale() =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            resources.configuration.locales[0]
        } else {
            resources.configuration.locale
        }

@Suppress("DEPRECATION")
fun Locale.update(context: Context) {
    val resources = context.resources
    val configuration: Configuration
    // Sets the JVM default as well, so that Locale.getDefault callers match the updated resources.
    Locale.setDefault(this)

    // Update context with new locale configuration
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
        configuration = context.resources.configuration
        configuration.setLocale(this)
    } else {
        configuration = resources.configuration
        configuration.locale = this
    }

    // Deprecated but ok
    resources.updateConfiguration(configuration, resources.displayMetrics)
}
