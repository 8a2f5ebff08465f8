/*
 * Holds one process-wide ZensaRelService, which initialize creates once and the update methods
 * then change in place. Until initialize has set service, the update calls do nothing, because
 * they reach it through safe calls.
 */
package eu.zensarel.sdkticketing

import eu.zensarel.sselib.crypto.CryptoUtils
import eu.zensarel.callbacks.ZensaRelServiceImpl
import android.content.Context
import androidx.annotation.Keep

class ZensaRelServiceSingleton {
    @JvmField
    var service: ZensaRelService? = null

    @Keep
    companion object {
        val instance = ZensaRelServiceSingleton()
    }

    fun initialize(context: Context) {
        try {
            // Later calls keep the existing instance and ignore the new context.
            if (service == null) {
                service = ZensaRelServiceImpl(context, "", "")
            }
        } catch (e: Exception) {
            // If logging itself throws, that exception is caught and logged again, so nothing
            // escapes initialize.
            try {
                CryptoUtils.logException(e)
            } catch (inner: Exception) {
                CryptoUtils.logException(inner)
            }
        }
    }

    fun updateLanguage(language: String) {
        try {
            service?.apply {
                // The property is set first, and then setNewLanguage receives the same value.
                this.language = language
                setNewLanguage(language)
            }
        } catch (e: Exception) {
            CryptoUtils.logException(e)
        }
    }

    fun updateServiceId(serviceId: String?) {
        try {
            // A null serviceId leaves the current id unchanged.
            serviceId?.let { service?.serviceId = it }
        } catch (e: Exception) {
            CryptoUtils.logException(e)
        }
    }
}
