package eu.zensarel.locale

import java.util.Locale

/**
 * Locale of the SDK: dates are formatted with it and its language is the default one of the calls.
 */
object AppLocale {

    @JvmField
    val locale: Locale = Locale.getDefault()

    val current: Locale get() = locale

    val language: String get() = locale.language

    const val defaultLanguage = "fr"

    val value: String get() = locale.toString()

    @JvmStatic
    fun getLocale(): Locale = locale
}
