/*
 * Sealed root of the payment states, where every subclass carries the basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

sealed class PaymentState(
    open val basket: Basket
)
