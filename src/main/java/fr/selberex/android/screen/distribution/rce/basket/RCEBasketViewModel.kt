/*
 * Turns NFC availability and the RCE basket flows into a basket item and a button/checkbox state
 * for the basket screen, both exposed as read-only state flows. onResume sends a screen event and
 * then watches NFC: while it is on, initState observes the basket ids and their product, and while
 * it is off the basket shows Loading. onAddTariff and onDeleteTariff disable the buttons, call the
 * use case, and map its result the same way initState does, adding product details from the
 * ticketing repository. All of these coroutines run in viewModelScope and write to the same two
 * mutable flows.
 */
package fr.selberex.android.screen.distribution.rce.basket

import analytics.AnalyticsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.selberex.android.R
import fr.selberex.android.extension.updateState
import fr.selberex.common.model.NetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import fr.selberex.common.model.ApiResult
import fr.selberex.android.repository.nfc.NFCRepositoryInterface
import fr.selberex.android.repository.resources.ResourcesRepositoryInterface
import ticketing.TicketingRepository2
import tracking.ScreenAware
import tracking.screenEvent
import fr.selberex.android.usecase.RCEUseCase
import fr.selberex.android.extension.orFalse

class RCEBasketViewModel(
    private val rceUseCase: RCEUseCase,
    private val ticketingRepository: TicketingRepository2,
    private val resourcesRepository: ResourcesRepositoryInterface,
    private val nfcRepository: NFCRepositoryInterface,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModel(), ScreenAware {

    override fun getScreenName(): String = "RceBasketScreen"

    override fun getAnalyticsScreenName(): String = "RceBasketScreen"

    /**
     * Holds UnavailableBasketItem until the first mapped result or NFC state arrives.
     */
    private val mutableBasketState = MutableStateFlow<BasketItem>(BasketItem.UnavailableBasketItem)
    /**
     * Buttons start enabled and the CGV box starts unchecked, so canSubmit is false until
     * setCgvChecked(true) is called.
     */
    private val mutableUiState = MutableStateFlow(BasketUIState(buttonsEnabled = true, cgvChecked = false))
    /**
     * A MutableSharedFlow with no replay, so a collector only receives events emitted after it
     * subscribes.
     */
    private val eventChannel = MutableSharedFlow<Any>()
    /**
     * Both jobs are kept so that a new subscription cancels the previous collector instead of
     * adding a second one.
     */
    private var nfcJob: Job? = null
    private var basketJob: Job? = null

    data class BasketUIState(
        val buttonsEnabled: Boolean,
        val cgvChecked: Boolean,
    ) {
        /**
         * Both flags are required; for example, a checked box during a pending add request still
         * gives false.
         */
        fun canSubmit() = cgvChecked && buttonsEnabled
    }

    val basketState = mutableBasketState.asStateFlow()
    val uiState = mutableUiState.asStateFlow()
    val events = eventChannel.asSharedFlow()

    fun onAddTariff() {
        // Buttons stay disabled until the success branch runs with a current item; an error
        // result, or a null current item, leaves them disabled.
        mutableUiState.value = mutableUiState.value.copy(buttonsEnabled = false)
        rceUseCase.addTariff().mapNotNull { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    // With no current item, the emission is dropped and the basket state gets no
                    // new value from it.
                    val orderItem = rceUseCase.currentItem() ?: return@mapNotNull null
                    val ticketingProduct = ticketingRepository.getProduct(orderItem.productCode.toString())
                    mutableUiState.value = mutableUiState.value.copy(buttonsEnabled = true)
                    val ticketingType = ticketingRepository.getType(ticketingProduct?.type.toString())
                    // The amount is stored in hundredths, so 1250 becomes 12.5. The title falls
                    // back to the order item's title and the description falls back to empty text.
                    // The quantity is the use case's maxBasketSize.
                    BasketItem.AvailableBasketItem(
                        type = ticketingType,
                        title = ticketingProduct?.commercial_title?.value ?: orderItem.title,
                        amount = orderItem.amount.toDouble() / 100,
                        basketTitleDesc = ticketingProduct?.description_long?.value ?: "",
                        id = orderItem.id,
                        quantity = rceUseCase.maxBasketSize(),
                        isRenewal = apiResult.data?.isRenewalOrReloadOrderItem().orFalse(),
                        accessibilityLabel = resourcesRepository.getString(R.string.accessibility_in_basket),
                    )
                }
                else -> {
                    // Only a timeout produces the session-expired title and text; every other
                    // failure uses ErrorItem's defaults.
                    if (apiResult.networkError == NetworkError.Timeout) {
                        BasketItem.ErrorItem(
                            titleRes = R.string.rce_session_expired_title,
                            textRes = R.string.rce_session_expired_first_text,
                        )
                    } else {
                        BasketItem.ErrorItem()
                    }
                }
            }
        }.updateState(mutableBasketState)
            .launchIn(viewModelScope)
    }

    /**
     * Changes only the checkbox flag; buttonsEnabled is left as it is.
     */
    fun setCgvChecked(cgvChecked: Boolean) {
        mutableUiState.value = mutableUiState.value.copy(cgvChecked = cgvChecked)
    }

    fun onDeleteTariff() {
        mutableUiState.value = mutableUiState.value.copy(buttonsEnabled = false)
        // Uses the same result mapping and button handling as onAddTariff, with deleteTariff as
        // the request.
        rceUseCase.deleteTariff().mapNotNull { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    val orderItem = rceUseCase.currentItem() ?: return@mapNotNull null
                    val ticketingProduct = ticketingRepository.getProduct(orderItem.productCode.toString())
                    mutableUiState.value = mutableUiState.value.copy(buttonsEnabled = true)
                    val ticketingType = ticketingRepository.getType(ticketingProduct?.type.toString())
                    // isRenewal is fixed to true here, while the add and observe paths read it
                    // from the result data.
                    BasketItem.AvailableBasketItem(
                        type = ticketingType,
                        title = ticketingProduct?.commercial_title?.value ?: orderItem.title,
                        amount = orderItem.amount.toDouble() / 100,
                        basketTitleDesc = ticketingProduct?.description_long?.value ?: "",
                        id = orderItem.id,
                        quantity = rceUseCase.maxBasketSize(),
                        isRenewal = true,
                        accessibilityLabel = resourcesRepository.getString(R.string.accessibility_in_basket),
                    )
                }
                else -> {
                    if (apiResult.networkError == NetworkError.Timeout) {
                        BasketItem.ErrorItem(
                            titleRes = R.string.rce_session_expired_title,
                            textRes = R.string.rce_session_expired_first_text,
                        )
                    } else {
                        BasketItem.ErrorItem()
                    }
                }
            }
        }.updateState(mutableBasketState)
            .launchIn(viewModelScope)
    }

    fun onResume() {
        // The screen event is sent on every resume, before NFC is observed.
        analyticsRepository.sendEvent(screenEvent(this))
        // Cancelling first means repeated resumes keep a single NFC collector.
        nfcJob?.cancel()
        nfcJob = nfcRepository.isEnabled()
            .onEach { isNfcEnabled ->
                if (isNfcEnabled) {
                    // Each true emission calls initState, which restarts the basket observation.
                    initState()
                } else {
                    // While NFC is off, the basket shows Loading instead of an item or an error.
                    mutableBasketState.value = BasketItem.Loading
                }
            }
            .launchIn(viewModelScope)
    }

    private fun initState() {
        // Cancels the previous basket pipeline so that only one collector writes basket state.
        basketJob?.cancel()
        // Null ids are skipped, and a repeat of the same ids does not start a new product
        // observation.
        basketJob = rceUseCase.observeBasketIds()
            .filterNotNull()
            .distinctUntilChanged()
            .flatMapLatest {
                // flatMapLatest cancels the previous product flow when new ids arrive, so results
                // from old ids stop arriving.
                rceUseCase.observeProduct(it)
            }
            .mapNotNull { apiResult ->
                when (apiResult) {
                    is ApiResult.Success -> {
                        // The product result serves as the trigger, while the item details come
                        // from rceUseCase.currentItem().
                        val orderItem = rceUseCase.currentItem() ?: return@mapNotNull null
                        val ticketingProduct = ticketingRepository.getProduct(orderItem.productCode.toString())
                        val ticketingType = ticketingRepository.getType(ticketingProduct?.type.toString())
                        BasketItem.AvailableBasketItem(
                            type = ticketingType,
                            title = ticketingProduct?.commercial_title?.value ?: orderItem.title,
                            amount = orderItem.amount.toDouble() / 100,
                            basketTitleDesc = ticketingProduct?.description_long?.value ?: "",
                            id = orderItem.id,
                            quantity = rceUseCase.maxBasketSize(),
                            isRenewal = apiResult.data?.isRenewalOrReloadOrderItem().orFalse(),
                            accessibilityLabel = resourcesRepository.getString(R.string.accessibility_in_basket),
                        )
                    }
                    else -> {
                        if (apiResult.networkError == NetworkError.Timeout) {
                            // Unlike the add and delete paths, a timeout here also sets a retry
                            // button label.
                            BasketItem.ErrorItem(
                                titleRes = R.string.rce_session_expired_title,
                                textRes = R.string.rce_session_expired_first_text,
                                buttonRes = R.string.rce_alert_button_title_retry,
                            )
                        } else {
                            BasketItem.ErrorItem()
                        }
                    }
                }
            }.updateState(mutableBasketState)
            .onEach {
                // Buttons are re-enabled for each emission that reaches this point, including
                // error items, so an observed error also unlocks them.
                mutableUiState.value = mutableUiState.value.copy(buttonsEnabled = true)
            }
            .launchIn(viewModelScope)
    }
}
