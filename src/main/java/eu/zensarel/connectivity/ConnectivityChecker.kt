package eu.zensarel.connectivity

import android.content.Context
import android.net.ConnectivityManager
import eu.zensarel.diagnostics.ErrorLogger
import eu.zensarel.gateway.GatewayProvider
import eu.zensarel.sdkticketing.CallerCredentials

/**
 * The network check made before a call to the ticketing servers, and the service's token update
 * (services/token-update) once a service is installed.
 */
object ConnectivityChecker {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun checkConnectivity(serviceId: Int, context: Context, callerCredentials: CallerCredentials, language: String): Boolean {
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun isConnected(serviceId: Int, context: Context, callerCredentials: CallerCredentials, language: String) =
        checkConnectivity(serviceId, context, callerCredentials, language)

    @JvmStatic
    fun isConnectionAvailable(serviceId: Int, context: Context, callerCredentials: CallerCredentials, language: String) =
        checkConnectivity(serviceId, context, callerCredentials, language)

    /** Tells the server the service's token is now in use; false when the call fails. */
    @JvmStatic
    fun updateServiceState(serviceId: Int, context: Context, callerCredentials: CallerCredentials, language: String): Boolean =
        try {
            GatewayProvider.getInstance(context).getServiceGateway()
                .updateTokenWithServerFor(serviceId, language, callerCredentials).execute().isSuccessful
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            false
        }
}
