package eu.zensarel.crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKey

/**
 * AES-GCM; the output is Base64 of the random IV followed by the cipher text.
 */
class Encryptor {
    companion object {
        @JvmStatic
        fun encrypt(value: String, key: SecretKey): String {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key)
            return Base64.encodeToString(cipher.iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        }
    }
}
