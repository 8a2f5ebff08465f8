/*
 * Holds the reply to a hosted checkout request. Gson maps the upper-case RETURNMAC key, and
 * invalidTokens may be null.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HostedCheckoutsResponse(
    @SerializedName("RETURNMAC") val returnMac: String,
    val hostedCheckoutId: String,
    val merchantReference: String,
    val redirectUrl: String,
    val partialRedirectUrl: String,
    val invalidTokens: List<String>?
)
