/*
 * Hosted checkout request settings: the four strings are required, while an omitted showResultPage
 * defaults to true and the card input defaults to groupCards true.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class HostedCheckoutSpecificInput(
        val returnUrl: String,
        val variant: String,
        val showResultPage: Boolean = true,
        val cardPaymentMethodSpecificInput: HostedCheckoutMethodSpecificInput = HostedCheckoutMethodSpecificInput(),
        val tokens: String,
        val locale: String
)
