/*
 * Wraps a Locale and compares, hashes and prints it by its language tag, so two items with equal
 * tags are equal.
 */
package app.locale

import java.util.Locale

class LocaleItem(val locale: Locale) {
	constructor(localeTag: String) : this(LocaleProviders.get().parseLocale(localeTag))

	val language: String get() = locale.language

	fun toLanguageTag(): String = LocaleTags.toLanguageTag(locale)

	override fun equals(other: Any?): Boolean {
		return when {
			other == null -> false
			other !is LocaleItem -> false
			this === other -> true
			else -> toLanguageTag() == other.toLanguageTag()
		}
	}

	/**
	 * Hashes the same tag that equals compares, so equal items always have equal hash codes.
	 */
	override fun hashCode(): Int = toLanguageTag().hashCode()

	override fun toString(): String = toLanguageTag()

	companion object {
		/**
		 * The first locale item of the current default locale list.
		 */
		val current: LocaleItem get() = LocaleProviders.get().getLocales().get(0)
	}
}
