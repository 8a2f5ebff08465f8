package eu.zensarel.callbacks

import eu.zensarel.X.AppPreferences
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.sdkticketing.CallerCredentials

object CredentialsProvider {

    fun loadCallerCredentials(): CallerCredentials {
        val prefs = AppPreferences.preferences
        val storage = PreferencesStore

        // Each field becomes an empty string when its stored value is absent or null.
        return CallerCredentials(
            vaultId = storage.getString("SHARED_PREFERENCES_LOGIN", "") ?: "",
            vaultRegion = storage.getString("SHARED_PREFERENCES_PASSWORD", "") ?: "",
            vaultSCAConfig = storage.getString("SHARED_PREFERENCES_PASSPHRASE", "") ?: "",
            baId = storage.getString("SHARED_PREFERENCES_VERSION_APP", "") ?: ""
        )
    }
}
