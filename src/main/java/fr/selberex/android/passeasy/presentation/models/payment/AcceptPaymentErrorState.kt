/*
 * Payment state for the accept-payment error, which holds the basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class AcceptPaymentErrorState(override val basket: Basket) : PaymentState(basket)
