/*
 * Builds the request body for creating a hosted checkout: a default card input, checkout settings
 * and an order made from an amount and references.
 */
package fr.selberex.android.model.worldline

import android.os.Build
import androidx.annotation.Keep

@Keep
data class HostedCheckouts(
    val cardPaymentMethodSpecificInput: CardPaymentMethodSpecificInput,
    val hostedCheckoutSpecificInput: HostedCheckoutSpecificInput,
    val order: Order
) {
    /**
     * Joins the aliases with commas, so listOf("a", "b") becomes "a,b". The reference text
     * includes the device's SDK level, read at run time.
     */
    constructor(
        orderId: String,
        amount: Int,
        locale: String,
        worldlineAlias: List<String>,
        returnUrl: String,
        variant: String
    ) : this(
        CardPaymentMethodSpecificInput(), HostedCheckoutSpecificInput(
            returnUrl,
            variant,
            tokens = worldlineAlias.joinToString(","),
            locale = locale
        ), Order(
            AmountOfMoney(amount),
            References("RCE - Android ${Build.VERSION.SDK_INT} - App Version 5.8.5 (2018)", orderId)
        )
    )
}
