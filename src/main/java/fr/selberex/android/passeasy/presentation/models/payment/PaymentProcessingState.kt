/*
 * Payment state while the payment is processed, holding its basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class PaymentProcessingState(override val basket: Basket) : PaymentState(basket)
