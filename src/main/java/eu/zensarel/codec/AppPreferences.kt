package eu.zensarel.codec

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's plain preferences file ("LibraryPreferencesFileName"), opened once from any context.
 * keys.PreferencesStore is the encrypted store that migrates these entries.
 */
object AppPreferences {

    @JvmStatic
    var prefs: SharedPreferences? = null
        private set

    val preferences: SharedPreferences? get() = prefs

    @JvmStatic
    fun init(context: Context) {
        if (prefs == null) {
            prefs = context.applicationContext.getSharedPreferences("LibraryPreferencesFileName", Context.MODE_PRIVATE)
        }
    }

    @JvmStatic
    fun initialize(context: Context) = init(context)

    @JvmStatic
    fun load(context: Context) = init(context)

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences? = prefs

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = prefs?.getInt(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getValue(defaultValue: Any, key: String): Any = prefs?.all?.get(key) ?: defaultValue

    @JvmStatic
    fun reset() {
        prefs?.edit()?.clear()?.apply()
    }
}
