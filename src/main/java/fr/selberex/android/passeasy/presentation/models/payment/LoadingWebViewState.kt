/*
 * Payment state while the web view loads, keeping the basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import fr.selberex.android.passeasy.domain.entities.Basket

class LoadingWebViewState(override val basket: Basket) : PaymentState(basket)
