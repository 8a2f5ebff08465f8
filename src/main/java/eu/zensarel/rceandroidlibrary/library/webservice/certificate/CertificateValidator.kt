package eu.zensarel.rceandroidlibrary.library.webservice.certificate

import android.content.Context
import eu.zensarel.rceandroidlibrary.library.extensions.toTreat
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Builds a TLS socket factory whose trust comes only from certificates read from a stream. Both
 * public fields stay null until prepareCertificateValidator succeeds, and keep their old values
 * after a failure.
 */
class CertificateValidator(
    val context: Context
) {

    var trustManager: X509TrustManager? = null
    var sslSocketFactory: SSLSocketFactory? = null

    private fun newEmptyKeyStore(password: CharArray): KeyStore? {
        try {
            val keyStoreType = KeyStore.getDefaultType()
            return KeyStore.getInstance(keyStoreType).apply {
                load(null, password)
            }
        } catch (e: Exception) {
            e.toTreat()
        }
        return null
    }

    /**
     * Returns a trust manager that trusts `certificates` and none other. HTTPS services
     * whose certificates have not been signed by these certificates will fail with a
     * `SSLHandshakeException`.
     *
     * <p>This can be used to replace the host platform's built-in trusted certificates with a
     * custom set.
     */
    private fun trustManagerForCertificatesFor(inputStream: InputStream): X509TrustManager? {
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates = certificateFactory.generateCertificates(inputStream)
            // An empty stream would give a trust manager that accepts no server, so it is rejected
            // here. The catch below then turns it into a null result.
            require(!certificates.isEmpty()) { "expected non-empty set of trusted certificates" }
            // Put the certificates a key store.
            val password = "password".toCharArray() // Any password will work.
            val keyStore: KeyStore? = newEmptyKeyStore(password)
            // Entry aliases are just "0", "1", ... in stream order. They only need to be unique
            // within this key store.
            var index = 0
            certificates.forEach { certificate ->
                keyStore?.setCertificateEntry((index++).toString(), certificate)
            }
            // Use it to build an X509 trust manager.
            val keyManagerFactory: KeyManagerFactory =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, password)
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // The trust manager trusts exactly the certificate entries of this key store, not the
            // platform's built-in store.
            trustManagerFactory.init(keyStore)
            val trustManagers = trustManagerFactory.trustManagers
            // Reads as "exactly one manager, and it is an X509TrustManager". Any other shape
            // throws, and the method returns null.
            check(
                !(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)
            ) {
                "Unexpected default trust managers:${trustManagers.contentToString()}"
            }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            e.toTreat()
        }
        return null
    }

    fun prepareCertificateValidator(inputStream: InputStream) {
        try {
            val newTrustManager = trustManagerForCertificatesFor(inputStream) ?: return
            val sslContext: SSLContext = SSLContext.getInstance("TLS")
            // The context is initialized only with the trust manager built from the stream, and
            // both fields are assigned only after that succeeds.
            sslContext.init(null, arrayOf<TrustManager?>(newTrustManager), null)
            sslSocketFactory = sslContext.socketFactory
            trustManager = newTrustManager
        } catch (e: Exception) {
            e.toTreat()
        }
    }

    /**
     * Returns null when the resource id cannot be opened, and the exception is dropped without
     * toTreat. The caller owns the returned stream and must close it.
     */
    fun trustedCertificatesInputStream(certificateRawRessource: Int): InputStream? {
        var inputStream: InputStream? = null
        try {
            inputStream = context.resources.openRawResource(certificateRawRessource)
        } catch (e: Exception) {
        }
        return inputStream
    }
}
