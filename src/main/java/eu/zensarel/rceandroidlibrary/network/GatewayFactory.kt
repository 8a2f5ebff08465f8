package eu.zensarel.rceandroidlibrary.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Checks, before a call, that the device has an internet connection.
 */
internal object GatewayFactory {
    fun testNetworkAvailability(context: Context, contextWebApi: ContextWebApi, scope: CoroutineScope): Deferred<Boolean> =
        scope.async {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        }
}
