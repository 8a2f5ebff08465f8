package fr.selberex.android.passeasy.presentation.models.basket

import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack

/**
 * Callback to be called when updating the InBasket order status.
 * This callback handles the success or error state of the update.
 */
class UpdateInBasketStatusOrderCallBack : BasketCallBack {

    // Reference to the BasketViewModel associated with this callback
    lateinit var viewModel: BasketViewModel

    /**
     * Called when the basket update operation is successful.
     *
     * @param basket The updated Basket object.
     */
    override fun onSuccess(basket: Basket) {
        // A successful update always produces a settled state, with processing false, so add and
        // delete are recomputed from the new quantity.
        viewModel.updateStateOf(InBasketState(basket, false))
    }

    /**
     * Called when the basket update operation fails with an error.
     *
     * @param rceErrorEnum The type of RCE error that occurred during the operation.
     */
    override fun onError(rceErrorEnum: RCEErrorEnum) {
        // The error is built from the session basket, not the callback's result. With no session
        // basket, null is passed: the LiveData keeps its last value, but the stored state is
        // cleared. The RCE error code is ignored here, so HS failures also show as generic.
        viewModel.updateStateOf( viewModel.sessionRepository.basket?.let { BasketErrorState(it, BasketErrorType.GENERIC_ERROR) })
    }
}
