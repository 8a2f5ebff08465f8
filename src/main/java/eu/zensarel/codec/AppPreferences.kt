package eu.zensarel.codec

import android.content.Context
import android.content.SharedPreferences
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.sselib.models.KCert
import eu.zensarel.sselib.models.SCert
import java.math.BigInteger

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

    /** A value of this file, else the one the encrypted store keeps under the key (the store migrates this file's entries). */
    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs?.getString(key, null) ?: PreferencesStore.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getInt(defaultValue: Int, key: String): Int = prefs?.getInt(key, defaultValue) ?: defaultValue

    /** A notification icon kept under its key, else the default one. */
    @JvmStatic
    fun iconResource(defaultValue: Int, key: String): Int = getInt(defaultValue, key)

    @JvmStatic
    fun getValue(defaultValue: Any, key: String): Any = prefs?.all?.get(key) ?: defaultValue

    /** A key component kept as hex under its name (the SDK's Calypso RSA key). */
    @JvmStatic
    fun getBigInteger(key: String): BigInteger? = getString(key, null)?.let { BigInteger(it, 16) }

    @JvmStatic
    fun getSecret(key: String): BigInteger = getBigInteger(key)!!

    /** A certificate kept under its name, as the hex of its encoding. */
    @JvmStatic
    fun getCert(alias: String): KCert? = getString(alias, null)?.let { KCert(it) }

    @JvmStatic
    fun putCert(cert: KCert, alias: String) = putString(alias, HexUtils.bytesToHex(cert.encoded))

    /** The card's certificate (identification's), checked against the stored IAM certificate. */
    @JvmStatic
    fun getSCert(): SCert? = getString("PO_SCERT", null)?.let { SCert(it, getCert("IAM_KCERT")?.publicKey) }

    @JvmStatic
    fun saveSCert(cert: SCert) = putString("PO_SCERT", HexUtils.bytesToHex(cert.encoded))

    @JvmStatic
    fun reset() {
        prefs?.edit()?.clear()?.apply()
    }
}
