package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.domain.entities.Basket

/**
 * State where the ticket is in the basket.
 * It knows if the basket can be added (need payment) or removed.
 *
 * @param basket The basket associated with the state.
 * @param proccessing Boolean indicating if the state is in processing.
 */

class InBasketState(
    override val basket: Basket,
    override val proccessing: Boolean
) : BasketState(basket, proccessing) {

    init {
        // Maximum allowed order quantity is 10.
        with(basket) {
            // Processing blocks both actions. Adding stops at 10 units and also needs the basket's
            // own approval. Deleting stops at 1, so the quantity never drops to zero from here.
            canAdd = !proccessing && orderQuantity < 10 && canAddOrder()
            canDelete = !proccessing && orderQuantity > 1
        }
    }
}
