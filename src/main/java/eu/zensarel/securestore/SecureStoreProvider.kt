package eu.zensarel.securestore

import android.content.Context
import eu.zensarel.keycache.DumpCache
import eu.zensarel.keycache.SecretKeyCache
import eu.zensarel.keys.PreferencesStore

/**
 * The SDK's secure storage as one unit, to open or wipe when a service is removed: the encrypted
 * preferences, the cached secret key, the encrypted dump store.
 */
class SecureStoreProvider(private val context: Context) {

    fun load() {
        PreferencesStore.init(context.applicationContext)
        DumpCache.initialize(context.applicationContext)
    }

    fun clearPreferences() {
        PreferencesStore.init(context.applicationContext)
        PreferencesStore.prefs?.edit()?.clear()?.commit()
    }

    fun clearKeys() {
        SecretKeyCache.instance.setCachedKey(null)
    }

    fun clearStore(keepSessionToken: Boolean) {
        DumpCache.initialize(context.applicationContext)
        DumpCache.clearDump()
        if (!keepSessionToken) DumpCache.setSessionToken(null)
    }
}
