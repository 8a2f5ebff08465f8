/*
 * Keeps one encrypted Dump and a session token in a SharedPreferences file whose name is itself
 * random and stored encrypted. initialize must run first: it sets up AppPreferences and opens that
 * file into prefs, and until it does, persisted writes are skipped and fetchSessionToken returns
 * an empty string. saveDump, loadDump, clearDump and fetchSessionToken each hold a single-permit
 * semaphore while touching storage, and the in-memory copies are guarded by the object's monitor.
 * The Dump is encrypted with a key derived from three random strings, which are kept in
 * AppPreferences encrypted under SecretKeyCache's key. Exceptions are logged through ErrorLogger
 * and turned into null or empty results.
 */
package eu.zensarel.keycache

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import org.passay.CharacterRule
import org.passay.PasswordGenerator

import eu.zensarel.codec.AppPreferences
import eu.zensarel.crypto.Decryptor
import eu.zensarel.crypto.Encryptor
import eu.zensarel.crypto.KeyDeriver
import eu.zensarel.crypto.RandomStringGenerator
import eu.zensarel.crypto.SpecialCharacterRule
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.keys.PreferencesStore
import eu.zensarel.sdkticketing.validation.domain.entities.Dump

import java.util.concurrent.Semaphore

import org.passay.EnglishCharacterData

object DumpCache {

    /**
     * Stays null until initialize succeeds; once set, initialize never reopens it.
     */
    @JvmStatic
    var prefs: SharedPreferences? = null
        internal set

    /**
     * Filled by fetchSessionToken and read or written only under the object monitor.
     */
    private var sessionToken: String? = null

    /**
     * When non-null, loadDump returns it without reading or decrypting storage.
     */
    private var dump: Dump? = null

    /**
     * A java Semaphore is not reentrant, so a method holding the permit must not call another
     * method here that acquires it, or the thread blocks on itself.
     */
    private val lock = Semaphore(1)

    @JvmStatic
    fun initialize(contextFromUnknownSource:Context) {
        try {
            lock.acquire()
            // This runs on every call, even when prefs is already open.
            AppPreferences.init(contextFromUnknownSource)
            // Returning here still passes through finally, so the permit is released.
            if (prefs != null) return

            val appContext: Context? = contextFromUnknownSource.applicationContext
            // Without an application context, prefs stays null and later calls treat the cache as
            // not set up.
            val openedPrefs = if (appContext != null) {
                openPreferences(appContext)
            } else {
                null
            }

            prefs = openedPrefs
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    @Synchronized
    fun setSessionToken(token: String?) {
        sessionToken = token
    }

    @Synchronized
    fun setDump(dump: Dump?) {
        this.dump = dump
    }

    @JvmStatic
    fun openPreferences(context: Context): SharedPreferences? {
        return try {
            val filesRepo = PreferencesStore
            PreferencesStore.prefs ?: return null

            // Seed the access filename if missing
            var sharedPrefsFileName = filesRepo.getString("ezgmlejzgmlezjgKDGJDKLGJKLSDJGKLDGJKkledng", "")
                ?: ""
            // A non-blank stored name is reused, so the same file is opened on every launch.
            if (sharedPrefsFileName.isBlank()) {
                // generate a random file name from mixed character rules and store it encrypted
                val specialRule = SpecialCharacterRule()
                val rules = listOf(
                    CharacterRule(EnglishCharacterData.UpperCase, 1),
                    CharacterRule(EnglishCharacterData.LowerCase, 1),
                    CharacterRule(EnglishCharacterData.Alphabetical, 1),
                    CharacterRule(specialRule, 1),
                    CharacterRule(EnglishCharacterData.Digit, 1)
                )
                val ticketingRepository: PasswordGenerator = PasswordGenerator()
                // Produces 100 characters that include at least one character from each of the
                // five rules.
                sharedPrefsFileName = ticketingRepository.generatePassword(100, rules)!!
                val cachedKey = SecretKeyCache.instance.key!!
                val encryptedKey = Encryptor.encrypt(sharedPrefsFileName, cachedKey)
                filesRepo.putString(encryptedKey, "ezgmlejzgmlezjgKDGJDKLGJKLSDJGKLDGJKkledng")
            }

            // Both the new and the existing name go through this same read-and-decrypt path.
            val encName = filesRepo.getString("ezgmlejzgmlezjgKDGJDKLGJKLSDJGKLDGJKkledng", "")!!
            val cachedKey2 = SecretKeyCache.instance.key!!
            val decryptedName = Decryptor.decrypt(encName, cachedKey2)
            context.applicationContext.getSharedPreferences(decryptedName, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        }
    }

    /**
     * The three scrambler parts in AppPreferences are left in place, so a later saveDump reuses
     * the same key-derivation input.
     */
    fun clearDump() {
        try {
            lock.acquire()
            prefs?.edit()?.remove("DGKLJSDGlmkdGDDGKLJSDGlmkdGDDGKLJSDGlmkdGD")?.apply()
            synchronized(this) {
                dump = null
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    /**
     * If any of the three parts decrypts to blank, all three are regenerated together, which
     * changes the key-derivation input used for this and later Dumps.
     */
    fun saveDump(dump: Dump) {
        try {
            lock.acquire()

            // --- Fetch & decrypt key material ---
            val encKeygen1 = AppPreferences.getString("EGzgngeggDGdg", "") ?: ""
            var password = Decryptor.decrypt(encKeygen1, SecretKeyCache.instance.key!!)

            val encKeygen2 = AppPreferences.getString("FZFejgksdlEZGHGEdbLKGDZEG", "") ?: ""
            var salt = Decryptor.decrypt(encKeygen2, SecretKeyCache.instance.key!!)

            val encKeygen3 = AppPreferences.getString("DGKLJSDgezgkezgnlkegvmkdGD", "") ?: ""
            var keygen = Decryptor.decrypt(encKeygen3, SecretKeyCache.instance.key!!)

            // --- If any scrambler part is missing, generate & store new ---
            if (password.isBlank() || salt.isBlank() || keygen.isBlank()) {
                // Lengths 100, 50 and 25 give a 175-character derivation input; loadDump
                // concatenates in the same password, salt, keygen order.
                password = RandomStringGenerator.generate(100)
                salt = RandomStringGenerator.generate(50)
                keygen = RandomStringGenerator.generate(25)

                AppPreferences.putString(
                    "EGzgngeggDGdg",
                    Encryptor.encrypt(password, SecretKeyCache.instance.key!!)
                )
                AppPreferences.putString(
                    "FZFejgksdlEZGHGEdbLKGDZEG",
                    Encryptor.encrypt(salt, SecretKeyCache.instance.key!!)
                )
                AppPreferences.putString(
                    "DGKLJSDgezgkezgnlkegvmkdGD",
                    Encryptor.encrypt(keygen, SecretKeyCache.instance.key!!)
                )
            }

            // Derive the key used to encrypt the Dump
            val finalKey = KeyDeriver.derive(password + salt + keygen)

            // --- Serialize + encrypt + store dump under the constant preference key ---
            val json = Gson().toJson(dump)
            val encryptedDump = Encryptor.encrypt(json, finalKey)

            // With prefs null nothing is persisted, yet the in-memory Dump is still replaced
            // below.
            prefs?.edit()?.putString("DGKLJSDGlmkdGDDGKLJSDGlmkdGDDGKLJSDGlmkdGD", encryptedDump)
                ?.apply()

            // Refresh in-memory cache
            setDump(dump)

        } catch (e: Exception) {
            ErrorLogger.logException(e)
        } finally {
            lock.release()
        }
    }

    /**
     * Unlike saveDump, this never generates parts: if any part, the stored value or its decryption
     * is blank, it returns null without caching.
     */
    fun loadDump(): Dump? {
        return try {
            lock.acquire()

            // Return cached value if available
            synchronized(this) {
                // Returning from inside both synchronized and try releases the monitor and,
                // through finally, the permit.
                if (dump != null) return dump
            }

            // Parts of the scrambler
            val encKeygen1 = AppPreferences.getString("EGzgngeggDGdg", "") ?: ""
            val password = Decryptor.decrypt(encKeygen1, SecretKeyCache.instance.key!!)

            val encKeygen2 = AppPreferences.getString("FZFejgksdlEZGHGEdbLKGDZEG", "") ?: ""
            val salt = Decryptor.decrypt(encKeygen2, SecretKeyCache.instance.key!!)

            val encKeygen3 = AppPreferences.getString("DGKLJSDgezgkezgnlkegvmkdGD", "") ?: ""
            val keygen = Decryptor.decrypt(encKeygen3, SecretKeyCache.instance.key!!)

            if (password.isBlank() || salt.isBlank() || keygen.isBlank()) return null

            // Derive the decryption key
            val finalKey = KeyDeriver.derive(password + salt + keygen)

            // Read encrypted dump and decrypt
            val encrypted = prefs?.getString("DGKLJSDGlmkdGDDGKLJSDGlmkdGDDGKLJSDGlmkdGD", "")
            if (encrypted.isNullOrBlank()) return null

            val decrypted = Decryptor.decrypt(encrypted, finalKey)
            if (decrypted.isBlank()) return null

            // A Gson parse failure is caught below, logged, and gives null.
            val parsedDump = Gson().fromJson(decrypted, Dump::class.java)
            setDump(parsedDump)
            parsedDump

        } catch (e: Exception) {
            ErrorLogger.logException(e)
            null
        } finally {
            lock.release()
        }
    }

    /**
     * Returns an empty string when prefs or PreferencesStore is not ready or on any exception.
     * Otherwise it returns the cached token, or reads the token from prefs under an entry name
     * kept encrypted in PreferencesStore. If that yields blank, it creates a fresh name and token.
     */
    fun fetchSessionToken(): String {
        var token = ""
        try {
            lock.acquire()
            if (prefs == null) return ""
            val repo = PreferencesStore
            PreferencesStore.prefs ?: return ""

            synchronized(this) {
                // The blank check and the read share one monitor hold, so another thread cannot
                // clear the token between them.
                if (!sessionToken.isNullOrBlank()) return sessionToken!!
            }

            val keyManager = SecretKeyCache.instance

            val key = keyManager.key

            // Load encrypted session key name
            val encSessionBytesName = repo.getString("GKEGdgegeEGGKGKNBBB", "") ?: ""
            // A missing secret key throws here and is reported as an empty string.
            val sessionBytesName = Decryptor.decrypt(encSessionBytesName, key!!)

            // Load encrypted session token
            val encSessionBytesValue = prefs?.getString(sessionBytesName, "") ?: ""
            token = Decryptor.decrypt(encSessionBytesValue, key)

            // Generate and save a new session token if missing
            if (token.isBlank()) {
                // Each new token is written under a new random entry name; the earlier entry is
                // not removed.
                val tokenName = RandomStringGenerator.generate(225)
                val encNewName = Encryptor.encrypt(tokenName, keyManager.key!!)
                repo.putString(encNewName, "GKEGdgegeEGGKGKNBBB")

                token = RandomStringGenerator.generate(225)
                prefs?.edit()?.putString(tokenName, Encryptor.encrypt(token, keyManager.key!!))?.apply()
            }

            // Cached so later calls skip storage and decryption.
            setSessionToken(token)

        } catch (e: Exception) {
            ErrorLogger.logException(e)
            // finally still runs after this return and releases the permit.
            return ""
        } finally {
            lock.release()
        }

        return token
    }
}
