package fr.selberex.android.repository.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Internet connectivity of the device, followed through the default network's callbacks.
 */
@Singleton
class NetworkRepository @Inject constructor(
    @ApplicationContext context: Context
) : NetworkRepositoryInterface {

    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)

    private val state = MutableStateFlow(status())

    override val connectionChange: StateFlow<ConnectivityStatus> = state.asStateFlow()

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = refreshConnection()

            override fun onLost(network: Network) {
                state.value = ConnectivityStatus.DISCONNECTED
            }
        })
    }

    override fun isConnected(): Boolean = connectivityManager?.let { manager ->
        manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    } == true

    override fun refreshConnection() {
        state.value = status()
    }

    private fun status() = if (isConnected()) ConnectivityStatus.CONNECTED else ConnectivityStatus.DISCONNECTED
}
