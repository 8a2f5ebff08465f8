/*
 * Broadcast receiver whose onReceive body is empty, so each delivered intent is ignored.
 */
package eu.zensarel.rceandroidlibrary.library.nfc.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

internal class NfcTagDiscoveredBroadcast:BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {}
}
