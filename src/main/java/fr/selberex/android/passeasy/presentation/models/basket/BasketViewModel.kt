package fr.selberex.android.passeasy.presentation.models.basket

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.presentation.models.read.ConnectivityStatus
import fr.selberex.android.repository.network.NetworkRepositoryInterface
import fr.selberex.android.repository.rce.RceRepositoryInterface

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel responsible for managing the basket order state.
 * It interacts with the session repository to retrieve or create a basket order and reacts to network changes.
 *
 * @property sessionRepository Repository handling user session data.
 * @property networkRepository Repository providing network connectivity changes.
 * @property rceRepository Repository for interacting with the RCE SDK.
 */
@HiltViewModel
class BasketViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    private val networkRepository: NetworkRepositoryInterface,
    private val rceRepository: RceRepositoryInterface
) : ViewModel() {

    /**
     * Mirrors the current state synchronously. postValue delivers later, so basketState.value can
     * lag behind this field.
     */
    var _baskState: BasketState? = null
    val basketState = MutableLiveData<BasketState>()
    private val goToReadEvents = MutableSharedFlow<Unit>()
    val sharedGoToRead: SharedFlow<Unit> = goToReadEvents.asSharedFlow()


    /**
     * Initializes the ViewModel:
     * - Posts the loading state, refreshes the basket and then creates the basket order.
     */
    init {
        // With no session basket, no loading state is published and the LiveData stays empty until
        // a callback succeeds.
        postState(sessionRepository.basket?.let { BasketLodingState(it) })
        sessionRepository.refreshBasket(object : BasketCallBack {
            override fun onSuccess(basket: Basket) {
                // The order is created only after the refresh succeeds. A failure at either step
                // goes to postError and stops the chain.
                sessionRepository.createBasket(
                    rceRepository.sdk,
                    object : BasketCallBack {
                        override fun onSuccess(basket: Basket) {
                            updateStateOf(InBasketState(basket, false))
                        }

                        override fun onError(rceErrorEnum: RCEErrorEnum) {
                            postError(rceErrorEnum)
                        }
                    })
            }

            override fun onError(rceErrorEnum: RCEErrorEnum) {
                postError(rceErrorEnum)
            }
        })

    }

    private fun postState(state: BasketState?) {
        _baskState = state
        // A null state still overwrites the mirror field but is never posted, so observers keep
        // seeing the previous state.
        state?.let(basketState::postValue)
    }

    fun reloadBasket() {
        // Marks the basket as processing, which disables add and delete until the callback settles
        // it.
        postState(sessionRepository.basket?.let { InBasketState(it, true) })
        sessionRepository.createBasket(
            rceRepository.sdk,
            object : BasketCallBack {
                override fun onSuccess(basket: Basket) {
                    updateStateOf(InBasketState(basket, false))
                }

                override fun onError(rceErrorEnum: RCEErrorEnum) {
                    postError(rceErrorEnum)
                }
            })
    }

    fun bind() {
        networkRepository.connectionChange
            .onEach { isConnected ->
                when {
                    // Retrieve current state and the associated basket
                    isConnected == ConnectivityStatus.CONNECTED && (_baskState as? BasketErrorState)?.basketErrorType == BasketErrorType.NETWORK_ERROR -> goToReadEvents.emit(
                        Unit
                    )
                    // Update basket state with network error.
                    isConnected == ConnectivityStatus.DISCONNECTED -> postState(
                        _baskState?.basket?.let { BasketErrorState(it, BasketErrorType.NETWORK_ERROR) }
                    )
                }
            }
            .launchIn((viewModelScope))
    }

    fun updateStateOf(state: BasketState?) {
        postState(state)
    }

    /**
     * Starts the payment processing and sets the basket state to processing.
     * This function sets the basket status to "processingPayment" and updates the UI.
     */
    fun startPayment() = postState(sessionRepository.basket?.let { ProcessingPaymentState(it) })

    /**
     * Updates the internal basket state based on the error code provided.
     *
     * @param rceErrorEnum The error code indicating the type of error.
     */
    fun postError(rceErrorEnum: RCEErrorEnum) {
        // This reads the mirror field, which is set synchronously by postState, so it holds the
        // latest basket even before the LiveData value is delivered.
        _baskState?.basket.let { basket ->
            // Check if the error corresponds to an HS error (service unavailability error).
            when (rceErrorEnum) {
                RCEErrorEnum.HS -> postState(basket?.let { BasketErrorState(it, BasketErrorType.HS_ERROR) })
                // Any other error sets a generic error state.
                else -> postState(basket?.let { BasketErrorState(it, BasketErrorType.GENERIC_ERROR) })

            }
        }
    }

    /**
     * Loads the basket from the repository to ensure it's up-to-date.
     */
    fun updateBasket() {
        // Same processing guard as reloadBasket, but this path loads the existing basket instead
        // of creating one.
        postState(sessionRepository.basket?.let { InBasketState(it, true) })
        sessionRepository.loadBasket(
            rceRepository.sdk,
            object : BasketCallBack {
                override fun onSuccess(basket: Basket) {
                    updateStateOf(InBasketState(basket, false))
                }

                override fun onError(rceErrorEnum: RCEErrorEnum) {
                    postError(rceErrorEnum)
                }
            })
    }

}
