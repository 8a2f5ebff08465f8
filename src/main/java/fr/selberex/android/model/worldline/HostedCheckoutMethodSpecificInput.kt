/*
 * Card input option whose groupCards flag defaults to true when omitted.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class HostedCheckoutMethodSpecificInput(
        val groupCards: Boolean = true
)
