/*
 * Payment state for a payment error, carrying the affected basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class PaymentErrorState(override val basket: Basket) : PaymentState(basket)
