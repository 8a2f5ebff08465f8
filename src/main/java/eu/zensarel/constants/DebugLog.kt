package eu.zensarel.constants

import android.util.Log

fun String.logDebug() {
    Log.d("ZensaRelSdk", this)
}
