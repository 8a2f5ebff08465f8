package eu.zensarel.sse

import android.content.Context
import eu.zensarel.apdu.RapduReturnedData

/**
 * Sends one command to a service's application on the phone card (a SELECT of its AID first),
 * as SseManager.sendApduCommand does.
 */
class ReaderManager private constructor(private val sseManager: SseManager) {
    fun sendApdu(serviceId: String, apdu: String): RapduReturnedData = sseManager.sendApduCommand(serviceId, apdu)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ReaderManager(SseManager.getInstance(context))
    }
}
