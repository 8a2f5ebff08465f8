package fr.selberex.android.passeasy.data.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the stored receipt fields. The same text and key always give the same result, so an
 * encrypted value can be looked up in the database.
 */
object AES {

    private fun cipher(mode: Int, key: String): Cipher {
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray()).copyOf(16)
        return Cipher.getInstance("AES/ECB/PKCS5Padding").apply { init(mode, SecretKeySpec(keyBytes, "AES")) }
    }

    /**
     * A null text gives an empty string.
     */
    @Throws(CryptException::class)
    fun encrypt(text: String?, key: String): String {
        if (text == null) return ""
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.toByteArray()), Base64.NO_WRAP)
        } catch (e: Exception) {
            throw CryptException(e)
        }
    }

    /**
     * A null or empty text gives null.
     */
    @Throws(CryptException::class)
    fun decrypt(text: String?, key: String): String? {
        if (text.isNullOrEmpty()) return null
        try {
            return String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)))
        } catch (e: Exception) {
            throw CryptException(e)
        }
    }
}
