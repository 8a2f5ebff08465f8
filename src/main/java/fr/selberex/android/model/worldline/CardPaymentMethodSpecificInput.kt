/*
 * Carries the card authorization mode, which defaults to SALE when none is given.
 */
package fr.selberex.android.model.worldline

import androidx.annotation.Keep

@Keep
data class CardPaymentMethodSpecificInput(val authorizationMode: String = "SALE")
