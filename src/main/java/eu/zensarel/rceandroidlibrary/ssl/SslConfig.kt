/*
 * Builds a TLS socket factory that trusts the X.509 certificates read from a stream. initSsl calls
 * the companion's loadTrustManager, which parses the certificates into an in-memory key store and
 * derives one X509TrustManager from it. initSsl then wraps that manager in a TLS SSLContext and
 * publishes both through the public fields. When loading fails, loadTrustManager logs the error
 * and returns null, and initSsl clears socketFactory.
 */
package eu.zensarel.rceandroidlibrary.ssl

import android.content.Context
import eu.zensarel.rceandroidlibrary.logging.Logger
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Arrays
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslConfig(val context: Context) {
    var trustManager: X509TrustManager? = null
    var socketFactory: SSLSocketFactory? = null

    fun initSsl(inputStream: InputStream) {
        try {
            trustManager = loadTrustManager(inputStream)
            // A null result means loading failed, so the factory is cleared rather than left over
            // from an earlier call.
            if (trustManager == null) {
                socketFactory = null
                return
            }
            val sslContext = SSLContext.getInstance("TLS")
            // No key managers means no client certificate is offered, and a null SecureRandom lets
            // the platform pick one.
            sslContext.init(null, arrayOf(trustManager), null)
            socketFactory = sslContext.socketFactory
        }catch (e: Exception){
            // ignored
        }
    }

    companion object {

        fun loadTrustManager(input: InputStream): X509TrustManager? {
            try {
                // Load CAs from an InputStream
                // (could be from a resource or ByteArrayInputStream or ...)
                val cf = CertificateFactory.getInstance("X.509")

                // Parses every certificate in the stream, so a stream holding three CAs yields
                // three entries.
                val caCertificates: Collection<Certificate> = cf.generateCertificates(input)

                // The thrown IllegalArgumentException is caught below, so an empty stream makes
                // this method return null.
                require(!caCertificates.isEmpty()) { "expected non-empty set of trusted certificates" }

                // Create a KeyStore containing our trusted CAs
                val password = "password".toCharArray()
                var keyStore: KeyStore? = null
                try {
                    keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // Loading from null creates an empty store instead of reading an existing one.
                    keyStore.load(null, password)
                } catch (e: Exception) {
                    keyStore = null
                }

                for ((index, certificate) in caCertificates.withIndex()) {
                    // Aliases are positions, such as "0", "1" and "2" for three certificates,
                    // which keeps them unique within the store.
                    val certificateAlias = index.toString()
                    keyStore?.setCertificateEntry(certificateAlias, certificate)
                }

                // Create a KeyManager's KeyManagerFactory based on the KeyStore
                val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                keyManagerFactory.init(keyStore, password)

                // Create a TrustManager that trusts the CAs in our KeyStore
                val tmfAlgorithm: String = TrustManagerFactory.getDefaultAlgorithm()
                val trustManagerFactory: TrustManagerFactory = TrustManagerFactory.getInstance(tmfAlgorithm)
                // Initialising with this store makes its certificates the trust anchors in place
                // of the system defaults.
                trustManagerFactory.init(keyStore)

                // Expect a single X509TrustManager
                val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers
                check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) {
                    "Unexpected default trust managers:" + Arrays.toString(
                        trustManagers
                    )
                }

                return trustManagers[0] as X509TrustManager
            }catch (e: Exception){
                // Every failure above ends here and falls through to the null return.
                Logger.log(e)
            }

            return null
        }
    }
}
