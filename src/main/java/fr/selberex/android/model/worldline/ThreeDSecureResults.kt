/*
 * Carries 3-D Secure authentication results as nullable strings, from version and flow to
 * liability and exemption details.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class ThreeDSecureResults(
    val version: String?,
    val flow: String?,
    val cavv: String?,
    val eci: String?,
    val schemeEci: String?,
    val authenticationStatus: String?,
    val acsTransactionID: String?,
    val dsTransactionID: String?,
    val xid: String?,
    val liability: String?,
    val challengeIndicator: String?,
    val appliedExemption: String?,
    val exemptionEngineFlow: String?
)
