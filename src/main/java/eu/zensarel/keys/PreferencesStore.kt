/*
 * Stores app settings in a private SharedPreferences file, encrypting string values under
 * Base64-encoded keys. init must run first, because until prefs is set every read returns its
 * default or null and every write does nothing. A one-permit semaphore serializes storage access.
 * Decrypted strings are cached in memory. A one-time migration copies a legacy preferences store
 * into this one and then clears the legacy store.
 */
package eu.zensarel.keys

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import eu.zensarel.apdu2.ApduUtils
import eu.zensarel.codec.AppPreferences
import eu.zensarel.crypto.Base64Codec
import eu.zensarel.crypto.Decryptor
import eu.zensarel.crypto.Encryptor
import eu.zensarel.diagnostics.ErrorLogger
import java.util.concurrent.Semaphore

object PreferencesStore {
    /**
     * Holds plaintext values keyed by plain key. Only getString and putString fill it, so values
     * written by putInt, putBoolean or writeMap never show up here.
     */
    private val cache: MutableMap<String?, String?> = HashMap()
    @JvmStatic
    var prefs: SharedPreferences? = null
        private set
    /**
     * This semaphore is not reentrant, so a method that holds the permit must not call another
     * method here that acquires it. getString reads the cache through the object monitor instead.
     */
    private val lock = Semaphore(1)

    @Synchronized
    fun getCached(k: String?): String? {
        return cache[k]
    }

    val prefs1: SharedPreferences?
        get() = prefs

    /**
     * Decrypts the stored JSON and parses it as a string map. A missing key sends an empty string
     * to the decryptor. Any failure is logged and returns null.
     */
    fun readMap(key: String): HashMap<String?, String?>? {
        var out: HashMap<String?, String?>? = null
        try {
            lock.acquire()
            var s = prefs?.getString(Base64Codec.encode(key), null) ?: ""
            val type = StringMapTypeToken().type
            out = Gson().fromJson<HashMap<String?, String?>?>(
                Decryptor.Companion.decrypt(s, CryptoKeys.getSecretKey()), type
            )
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
        return out
    }

    /**
     * Only the first call that finds prefs unset opens the file, and later calls leave it
     * unchanged. Mode 0 is Context.MODE_PRIVATE. If opening fails, prefs stays null.
     */
    fun init(contextFromUnknownSource: Context) {
        try {
            lock.acquire()
            if (prefs == null) {
                val c = contextFromUnknownSource.applicationContext
                if (c != null) {
                    try {
                        prefs = c.applicationContext.getSharedPreferences(
                            Base64Codec.encode("wywgu7XMmCklreaOHrf4HiRg891XHPhSMuL6yPr"),
                            0
                        )
                    } catch (e: Exception) {
                        ErrorLogger.logException(e)
                        prefs = null
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    /**
     * Runs only while the marker stored under migrateKey differs from the expected marker. It is
     * not guarded by the semaphore, because the getString and put calls it makes acquire the
     * permit themselves.
     */
    fun migrateLegacyPrefs() {
        try {
            if (prefs != null) {
                val migrateKey: String = "fklanvlzgn,lezgn,KJF,DNGZENGKLZE,GN,;DSVNL,VNKL"
                val marker = getString(migrateKey, "")
                if (marker != "zZEGEZGVdvihdkgnzegezgajaDGKLJSDGlmkdGD") {
                    val old = AppPreferences.getSharedPreferences()
                    for (e in old!!.all.entries) {
                        val key = e.key
                        val value = e.value
                        // Strings are stored encrypted, while Int and Boolean values are stored
                        // unencrypted under encoded keys. Any other type is traced and skipped.
                        when (value) {
                            is String -> putString(value, key)
                            is Int -> putInt(value, key)
                            is Boolean -> putBoolean(key, value)
                            else -> ApduUtils.traceCommand("Unsupported type for key: " + key + ", value: " + value)
                        }
                    }
                    // The marker is written only after every entry has been copied, so an
                    // exception during the loop leaves the migration to run again on the next
                    // call.
                    putString("zZEGEZGVdvihdkgnzegezgajaDGKLJSDGlmkdGD", migrateKey)
                    // The legacy store is cleared only after the marker is set.
                    AppPreferences.getSharedPreferences()!!.edit().clear().apply()
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Serializes the map to JSON and stores it encrypted. The in-memory cache is not updated.
     */
    fun writeMap(hashMap: HashMap<String?, String?>, key: String) {
        try {
            lock.acquire()
            val content = Gson().toJson(hashMap)
            prefs?.edit()
                ?.putString(Base64Codec.encode(key), Encryptor.Companion.encrypt(content, CryptoKeys.getSecretKey()))
                ?.commit()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    /**
     * Reads the cache first, then decrypts the stored value if its key exists. The result is
     * cached even when it is just the default. On an exception, the default is returned and
     * nothing is cached.
     */
    fun getString(key: String, defaultValue: String?): String? {
        var out = defaultValue
        try {
            lock.acquire()
            val cached = getCached(key)
            // A null or empty cached entry falls through to storage, so a cached empty default is
            // looked up again on every call.
            if (!cached.isNullOrEmpty()) return cached
            val encKey = Base64Codec.encode(key)
            if (prefs != null && prefs!!.contains(encKey)) {
                val v = prefs!!.getString(encKey, defaultValue)!!
                out = Decryptor.Companion.decrypt(v, CryptoKeys.getSecretKey())
            }
            synchronized(this) { cache[key] = out }
            return out
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            return defaultValue
        } finally {
            lock.release()
        }
    }

    /**
     * Booleans are written unencrypted and never cached.
     */
    fun putBoolean(key: String, b: Boolean) {
        try {
            lock.acquire()
            prefs?.edit()?.putBoolean(Base64Codec.encode(key), b)?.commit()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    fun putInt(v: Int, key: String) {
        try {
            lock.acquire()
            prefs?.edit()?.putInt(Base64Codec.encode(key), v)?.commit()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    /**
     * The cache takes the plain value before encryption and commit, so later getString calls
     * return it without touching storage.
     */
    fun putString(value: String, alias: String) {
        try {
            lock.acquire()
            synchronized(this) { cache[alias] = value }
            val encKey = Base64Codec.encode(alias)
            val encValue = Encryptor.Companion.encrypt(value, CryptoKeys.getSecretKey())
            prefs?.edit()?.putString(encKey, encValue)?.commit()
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }
}
