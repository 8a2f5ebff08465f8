package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.domain.entities.Basket

/**
 * Payment in progress state.
 *
 * @param basket The basket associated with the processing payment state.
 */
class ProcessingPaymentState(override val basket: Basket) : BasketState(basket, false)
