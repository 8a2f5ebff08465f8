package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.domain.entities.Basket

/**
 * Sealed class representing different states of the basket.
 *
 * @param basket The basket associated with the state.
 * @param proccessing Boolean representing if the state is in processing.
 */
sealed class BasketState(
    open val basket: Basket,
    open val proccessing: Boolean
) {

    // Flag to determine if items can be added to the basket.
    var canAdd: Boolean = false
    // Flag to determine if items can be removed from the basket.
    var canDelete: Boolean = false
}
