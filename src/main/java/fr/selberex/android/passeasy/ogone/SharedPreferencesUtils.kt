/*
 * Reads and writes string values in one private SharedPreferences file, opened by name on each
 * call. A missing key reads back as an empty string.
 */
package fr.selberex.android.passeasy.ogone

import android.content.Context

internal object SharedPreferencesUtils {

    fun getPreference(context: Context, key: String?): String {
        val sharedPref = context.getSharedPreferences(
            "fr.selberex.android.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        )
        return sharedPref.getString(key, "")!!
    }

    fun savePreference(context: Context, key: String?, value: String?) {
        val sharedPref = context.getSharedPreferences(
            "fr.selberex.android.PREFERENCE_FILE_KEY",
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putString(key, value)
            // apply writes to disk asynchronously, but getPreference sees the new value at once.
            apply()
        }
    }
}
