package eu.zensarel.sdkticketing

import android.content.SharedPreferences
import eu.zensarel.codec.AppPreferences
import eu.zensarel.locale.AppLocale

/**
 * The SDK's current service id and language ("config"), shared by every entry point; the service
 * id is also remembered in the preferences for the workers and the next application start.
 */
class SdkConfig {

    var currentServiceId: Int = AppPreferences.getInt(0, CURRENT_SERVICE_ID_KEY)
        private set

    var config: String = AppLocale.defaultLanguage

    fun setServiceId(serviceId: Int) {
        currentServiceId = serviceId
        AppPreferences.prefs?.edit()?.putInt(CURRENT_SERVICE_ID_KEY, serviceId)?.apply()
    }

    fun get(prefs: SharedPreferences?, key: String, defaultValue: String): String =
        prefs?.getString(key, defaultValue) ?: defaultValue

    companion object {
        const val CURRENT_SERVICE_ID_KEY = "SHARED_PREFERENCES_CURRENT_SDK_SERVICE_ID"

        @get:JvmName("instanceOrNull")
        @set:JvmName("instanceOrNull")
        var instance: SdkConfig? = null

        fun getInstance(): SdkConfig = instance ?: SdkConfig().also { instance = it }

        fun setInstance(sdkConfig: SdkConfig) {
            instance = sdkConfig
        }

        fun config(): String = getInstance().config

        fun getConfig(): String = config()

        fun getLanguage(): String = config()
    }
}
