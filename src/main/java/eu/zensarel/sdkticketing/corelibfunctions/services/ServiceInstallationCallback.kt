package eu.zensarel.sdkticketing.corelibfunctions.services

import androidx.annotation.Keep

/**
 * Told once when an installation ends, with the GlobalReturnEnum code (SUCCESS on success).
 */
@Keep
interface ServiceInstallationCallback {
    fun onInstallFinishedWith(executionCode: Int)
}
