package app.locale

import fr.selberex.android.extension.getLangParam
import java.util.Locale

class LanguageProvider private constructor() {

	fun getLanguageCode(): String = Locale.getDefault().getLangParam()

	companion object {
		private val instance = LanguageProvider()

		@JvmStatic
		fun getInstance(): LanguageProvider = instance
	}
}
