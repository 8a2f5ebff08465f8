/*
 * Payment state for a successful payment, holding the paid basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class PaymentSuccessState(override val basket: Basket) : PaymentState(basket)
