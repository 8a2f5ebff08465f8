package eu.zensarel.sdkticketing

import android.content.Context
import eu.zensarel.codec.AppPreferences

/**
 * Opens the SDK's preferences ("SHARED_PREFERENCES_*" values saved by the calls) and reads them.
 */
object SdkInitializer {

    @JvmStatic
    fun init(context: Context) = AppPreferences.init(context)

    @JvmStatic
    fun initialize(context: Context) = AppPreferences.init(context)

    @JvmStatic
    fun getInstance(): SdkInitializer = this

    @JvmStatic
    fun instance(): SdkInitializer = this

    @JvmStatic
    fun getSdkConfig(): SdkConfig = SdkConfig.getInstance()

    fun getInt(defaultValue: Int, key: String): Int = AppPreferences.getInt(defaultValue, key)

    fun getString(key: String, defaultValue: String?): String? = AppPreferences.getString(key, defaultValue)

    fun getCurrentSdkServiceId(): String = getInt(0, SdkConfig.CURRENT_SERVICE_ID_KEY).toString()

    fun getSdkIdentifier(): String = SdkConfig.getLanguage()
}
