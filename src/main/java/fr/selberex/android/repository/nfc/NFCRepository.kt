/*
 * Tracks whether the device has an NFC adapter and whether it is switched on, exposing the on/off
 * state as a StateFlow. The flow is seeded by a direct adapter query when the singleton is built,
 * then kept current by a broadcast receiver registered in init. That receiver maps adapter
 * state-change intents to true or false in coroutines on the IO dispatcher. Support is answered
 * either synchronously or as a one-shot flow that queries the adapter on IO.
 */
package fr.selberex.android.repository.nfc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.DeadObjectException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NFCRepository @Inject constructor(
    @ApplicationContext private var context: Context,
) : NFCRepositoryInterface, CoroutineScope {
    override val coroutineContext: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Initialised before the init block runs, so the receiver always emits into an existing flow;
     * its first value comes from isEnabled().
     */
    private val adapterState = MutableStateFlow(isEnabled())

    init {
        context.registerReceiver(
            object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    val action = intent?.action
                    launch {
                        if (action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED) {
                            // A missing extra defaults to STATE_OFF and so reads as false; the
                            // transitional states are reported early, turning-on as true and
                            // turning-off as false.
                            when (intent?.getIntExtra(
                                NfcAdapter.EXTRA_ADAPTER_STATE,
                                NfcAdapter.STATE_OFF
                            )) {
                                NfcAdapter.STATE_TURNING_OFF -> adapterState.emit(false)
                                NfcAdapter.STATE_TURNING_ON -> adapterState.emit(true)
                                NfcAdapter.STATE_ON -> adapterState.emit(true)
                                NfcAdapter.STATE_OFF -> adapterState.emit(false)
                            }
                        }
                    }
                }
            },
            IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        )
    }

    /**
     * Cold flow: every collector triggers a fresh adapter lookup on IO and gets exactly one value.
     */
    val isSupported: Flow<Boolean> =
        flow { emit(isSupported()) }

    override fun isNfcSupported(): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    suspend fun isSupported(): Boolean =
        withContext(coroutineContext) {
            NfcAdapter.getDefaultAdapter(context) != null
        }

    override val nfcOn: StateFlow<Boolean>
        get() = adapterState.asStateFlow()

    override fun isEnabled() =
        try {
            // getDefaultAdapter returns null on devices without NFC, so the NullPointerException
            // means no adapter and is reported as off; a dead NFC system service is likewise
            // treated as off.
            NfcAdapter.getDefaultAdapter(context).isEnabled
        } catch (e: NullPointerException) {
            false
        } catch (e: DeadObjectException) {
            false
        }
}
