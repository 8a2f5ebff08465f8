package eu.zensarel.sselib

import android.util.Base64
import eu.zensarel.keys.PreferencesStore
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * The SDK's own signing keys: one RSA key pair per alias, made on first use and kept in the
 * encrypted PreferencesStore. Request bodies are signed with SHA256withRSA.
 */
class KeystoreManager {

    fun signData(alias: String, data: String): ByteArray {
        val signer = Signature.getInstance("SHA256withRSA")
        signer.initSign(privateKey(alias))
        signer.update(data.toByteArray())
        return signer.sign()
    }

    fun publicKey(alias: String): ByteArray? {
        privateKey(alias)
        return PreferencesStore.getString("$alias.public", null)?.let { Base64.decode(it, Base64.NO_WRAP) }
    }

    private fun privateKey(alias: String): PrivateKey {
        val stored = PreferencesStore.getString("$alias.private", null)
        if (stored != null) {
            return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(stored, Base64.NO_WRAP)))
        }
        val generator = KeyPairGenerator.getInstance("RSA")
        generator.initialize(2048)
        val pair = generator.generateKeyPair()
        PreferencesStore.putString(Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP), "$alias.public")
        PreferencesStore.putString(Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP), "$alias.private")
        return pair.private
    }
}
