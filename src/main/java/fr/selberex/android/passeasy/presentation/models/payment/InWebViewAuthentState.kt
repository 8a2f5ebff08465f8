/*
 * Payment state for authentication inside a web view, with its basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class InWebViewAuthentState(override val basket: Basket) : PaymentState(basket)
