package fr.selberex.android.passeasy.presentation.models

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

import androidx.lifecycle.LiveData

import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.passeasy.presentation.start.isContextCompatible

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * LiveData exposing the network connectivity status.
 * Notifies about connection changes.
 */
class ConnectivityLiveData(private var context: Context?) : LiveData<ConnectivityStatus>() {

    // Triggers a connectivity check whenever the network status changes.
    private var networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            checkConnectivity()
        }
    }

    /**
     * Called when the LiveData becomes active.
     * Registers a BroadcastReceiver to monitor network connectivity changes.
     */
    override fun onActive() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        context?.registerReceiver(networkReceiver, intentFilter)
    }

    /**
     * Called when the LiveData becomes inactive.
     * Unregisters the BroadcastReceiver to stop monitoring network connectivity changes.
     */
    override fun onInactive() {
        context?.unregisterReceiver(networkReceiver)
    }

    /**
     * Checks network connectivity by making a request to the Google server.
     * Updates the LiveData value based on the response.
     */
    fun checkConnectivity() {
        // A new client is built on every check, so each probe opens its own connection and keeps
        // no pool across calls.
        val client = OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIME_OUT, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT, TimeUnit.SECONDS)
            .writeTimeout(WRITE_TIME_OUT, TimeUnit.SECONDS)
            .callTimeout(CALL_TIME_OUT, TimeUnit.SECONDS)
            .build()

        val request = Request.Builder().url(GOOGLE_URL).build()

        context?.let { context ->
            if (isContextCompatible(context)) {
                // Reports CONNECTED at once so the screen is not blocked while the probe runs. The
                // asynchronous result below may overwrite it with DISCONNECTED.
                value = ConnectivityStatus.CONNECTED
                // OkHttp runs these callbacks on a background thread, so they must use postValue;
                // the direct value assignments above require the main thread.
                client.newCall(request).enqueue(object : Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        postValue(ConnectivityStatus.DISCONNECTED)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        postValue(
                            when {
                                // Only the code must match. A redirect, an error page or any
                                // other status is reported as DISCONNECTED, even though the
                                // network answered.
                                response.code == SUCCESS_CODE -> ConnectivityStatus.CONNECTED

                                else -> ConnectivityStatus.DISCONNECTED
                            }
                        )

                        // Closing the body releases the underlying connection, whichever status
                        // was posted.
                        response.body?.close()
                    }
                })
            } else {
                // An incompatible context counts as offline and never reaches the network probe.
                value = ConnectivityStatus.DISCONNECTED
            }
        }
    }

    companion object {
        private const val GOOGLE_URL = "http://www.google.com/"
        private const val SUCCESS_CODE = 200
        private const val CONNECT_TIME_OUT = 5L
        private const val READ_TIME_OUT = 5L
        private const val WRITE_TIME_OUT = 5L
        /**
         * The call timeout bounds the whole request. A hanging probe therefore posts DISCONNECTED
         * within about 10 seconds, even though each individual phase allows 5.
         */
        private const val CALL_TIME_OUT = 10L
    }
}
