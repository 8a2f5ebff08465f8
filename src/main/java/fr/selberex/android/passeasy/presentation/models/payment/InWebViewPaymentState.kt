/*
 * Payment state while the payment runs in a web view, with its basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class InWebViewPaymentState(override val basket: Basket) : PaymentState(basket)
