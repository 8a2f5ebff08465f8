package eu.zensarel.sselib.models

import java.security.PublicKey
import java.util.Arrays

/**
 * The card's (PO) certificate that the identification answers, signed by the IAM key. The sources
 * give no layout of its own: it is read as a KCert, its target key reference ending with the
 * card's serial number (its last 8 bytes).
 */
class SCert(scert: String, issuerKey: PublicKey?) : KCert(scert, issuerKey) {
    val sCertPoSNValue: ByteArray
        get() = targetKeyReference.let { Arrays.copyOfRange(it, maxOf(0, it.size - 8), it.size) }
}
