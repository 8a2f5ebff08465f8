package eu.zensarel.crypto

import java.security.MessageDigest
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Derives an AES-256 key from a secret string (SHA-256 of it) and remembers the keys it derived.
 */
object KeyDeriver {

    @JvmField
    val instance = this

    private val keys = HashMap<String, SecretKey>()

    @JvmStatic
    @Synchronized
    fun derive(secret: String): SecretKey =
        keys.getOrPut(secret) {
            SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8)), "AES")
        }

    @JvmStatic
    @Synchronized
    fun find(secret: String): SecretKey? = keys[secret]
}
