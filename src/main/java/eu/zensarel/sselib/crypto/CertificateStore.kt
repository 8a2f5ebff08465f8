package eu.zensarel.sselib.crypto

import android.content.Context
import eu.zensarel.codec.AppPreferences
import eu.zensarel.sselib.models.KCert

/** The certificates the SDK keeps by name (server certificate "HE00008100", TAM/PO/IAM/RAM KCerts). */
object CertificateStore {

    fun init(context: Context) = AppPreferences.init(context)

    fun getCertificate(alias: String): KCert? = AppPreferences.getCert(alias)
}
