package fr.selberex.android.passeasy.presentation.start

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

/**
 * RCE needs an NFC reader: the device must declare the NFC feature and have an adapter.
 */
object CompatibilityChecker {

    fun checkActivity(activity: Activity): Boolean = checkContext(activity)

    fun checkContext(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC) &&
            NfcAdapter.getDefaultAdapter(context) != null
}
