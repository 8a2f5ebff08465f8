package eu.zensarel.sselib.crypto

import java.security.PublicKey
import java.security.Signature

/**
 * The text to sign under a key alias, and the check of a server signature (SHA256withRSA).
 */
class ParamBuilder {
    var alias: String? = null
    var value: String? = null

    fun add(alias: String, value: String): ParamBuilder {
        this.alias = alias
        this.value = value
        return this
    }

    fun verify(data: ByteArray, signature: ByteArray, key: PublicKey?): Boolean {
        val verifier = Signature.getInstance("SHA256withRSA")
        verifier.initVerify(key)
        verifier.update(data)
        return verifier.verify(signature)
    }
}
