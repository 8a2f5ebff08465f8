package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.domain.entities.Basket

/**
 * Loading state for the basket.
 *
 * @param basket The basket currently associated with the loading state.
 */
class BasketLodingState(override val basket: Basket) : BasketState(basket, true)
