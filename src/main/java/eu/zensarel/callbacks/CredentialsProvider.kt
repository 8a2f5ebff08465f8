/*
 * Assembles a CallerCredentials from four string entries (login, password, passphrase, app
 * version) read from PreferencesStore on every call, turning a missing or null entry into an empty
 * string.
 */
package eu.zensarel.callbacks

import eu.zensarel.codec.AppPreferences
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.sdkticketing.CallerCredentials

object CredentialsProvider {

    fun getCredentials(): CallerCredentials {
        val prefs = AppPreferences.preferences
        val storage = PreferencesStore

        return CallerCredentials(
            login = storage.getString("SHARED_PREFERENCES_LOGIN", "") ?: "",
            password = storage.getString("SHARED_PREFERENCES_PASSWORD", "") ?: "",
            passphrase = storage.getString("SHARED_PREFERENCES_PASSPHRASE", "") ?: "",
            versionApp = storage.getString("SHARED_PREFERENCES_VERSION_APP", "") ?: ""
        )
    }
}
