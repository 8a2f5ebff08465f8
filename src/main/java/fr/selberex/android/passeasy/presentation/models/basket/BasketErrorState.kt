package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.domain.entities.Basket

/**
 * Error state for the basket.
 *
 * @param basket The basket associated with the error.
 * @param basketErrorType The type of error that occurred on the basket.
 */
class BasketErrorState(
    override val basket: Basket,
    val basketErrorType: BasketErrorType
) : BasketState(basket, false)
