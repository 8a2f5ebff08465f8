/*
 * Supplies the platform's default locales as a cached LocaleList2 and parses language tags into
 * Locale objects. The cache is rebuilt only when LocaleList.getDefault() returns a different list
 * object than last time. Every read and rebuild happens under one lock.
 */
package app.locale

import android.os.LocaleList
import q2.Lock
import q2.LockProvider
import java.util.Locale

class LocaleListAdapter : LocaleProvider {
    private lateinit var localeList: LocaleList
    private lateinit var cachedLocales: LocaleList2
    private val lock: Lock = LockProvider.createLock()

    override fun getLocales(): LocaleList2 {
        // If the default locale list has not changed, return the
        // cached list conversion.
        val platformLocales: LocaleList = LocaleList.getDefault()
        synchronized(lock) {
            // Checks cachedLocales first so the lateinit localeList is never read before both
            // fields have been set together below.
            if (!::cachedLocales.isInitialized || platformLocales !== localeList) {
                val size: Int = platformLocales.size()
                val list: MutableList<LocaleItem> = ArrayList(size)
                for (index in 0 until size)
                    list.add(LocaleItem(platformLocales[index]))

                localeList = platformLocales
                cachedLocales = LocaleList2(list)
            }
            return cachedLocales
        }
    }

    override fun parseLocale(languageTag: String): Locale {
		val locale = Locale.forLanguageTag(languageTag)

		// A malformed tag resolves to the undetermined locale, whose tag is "und". The warning is
		// raised, but that locale is still returned.
		if(locale.toLanguageTag() == "und") {
			LocaleWarnings.onMalformedTag()
			val message = "The language tag $languageTag is not well-formed. Locale is resolved to Undetermined. " +
				"Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'."
		}

		return locale
	}
}
