/*
 * Holds the payment screen's state. The latest PaymentState is replayed to collectors and can be
 * read back through lastPaymentState. At init, a loading state is emitted for the session basket.
 * acceptPayment hands the basket to sessionRepository.payBasket and turns its callback into a
 * success or error state. Each state change also calls updateUnit, which picks the unit label
 * resource from the basket of the latest replayed state. Because updateUnit is called before the
 * new state is emitted, it can read the previous state's basket.
 */
package fr.selberex.android.passeasy.presentation.models.payment

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eu.zensarel.rceandroidlibrary.RCE
import fr.selberex.android.R
import fr.selberex.android.extension.collectIn
import fr.selberex.android.extension.isTrue
import fr.selberex.android.extension.takeUntil
import fr.selberex.android.passeasy.data.dto.ReceiptDTO
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.ogone.OgonePayment
import fr.selberex.android.passeasy.ogone.OgonePaymentProcess
import fr.selberex.android.repository.passeasy.PassEasyRepositoryInterface
import fr.selberex.android.repository.rce.RceRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    val sessionRepository: SessionRepository,
    private val rceRepository: RceRepositoryInterface,
    private val passEasyRepository: PassEasyRepositoryInterface
) : ViewModel() {

    // region Properties

    internal var opp: OgonePaymentProcess? = null

    private val mutableBack = MutableSharedFlow<Unit>()
    /**
     * A replay of one lets late collectors receive the current state, and it makes the replay
     * cache the single source read by lastPaymentState. Null states are allowed.
     */
    private val mutablePaymentState = MutableSharedFlow<PaymentState?>(replay = 1)
    /**
     * Holds R.string.empty until the first updateUnit coroutine emits a real label.
     */
    private val mutableUnitLabel = MutableStateFlow(R.string.empty)

    val sharedBack = mutableBack.asSharedFlow()
    var paymentState: SharedFlow<PaymentState?> = mutablePaymentState.asSharedFlow()
    val unitLabel = mutableUnitLabel.asStateFlow()

    val rce: RCE get() = rceRepository.sdk
    /**
     * This is null until something has been emitted into mutablePaymentState.
     */
    val lastPaymentState get() = paymentState.replayCache.lastOrNull()

    // endregion

    init {
        viewModelScope.launch {
            // If the session has no basket, null is emitted, so collectors still receive a first
            // value.
            mutablePaymentState.emit(sessionRepository.basket?.let { LoadingWebViewState(it) })
        }
        updateUnit()
    }

    // region Functions

    fun acceptPayment(ogonePayment: OgonePayment) {
        sessionRepository.payBasket(rce, ogonePayment, object :
            BasketCallBack {
            override fun onError(rceErrorEnum: RCEErrorEnum) {
                // The error callback carries no basket, so the basket is taken from the last
                // replayed state. If there is none, a null state is emitted.
                val basket = lastPaymentState?.basket
                updateUnit()
                viewModelScope.launch {
                    if (rceErrorEnum == RCEErrorEnum.ACCEPT_PAYMENT_ERROR)
                        mutablePaymentState.emit(basket?.let { AcceptPaymentErrorState(it) })
                    else
                        mutablePaymentState.emit(basket?.let { PaymentErrorState(it) })
                }
            }

            override fun onSuccess(basket: Basket) {
                updateUnit()
                viewModelScope.launch {
                    mutablePaymentState.emit(
                        PaymentSuccessState(basket)
                    )
                }
            }
        })
    }

    fun bind(onBack: Flow<Unit>) {
        // Back presses are ignored while a payment is being processed
        val filteredBack = onBack.filterNot {
            // The check runs on each back press, against whatever state is current at that moment.
            lastPaymentState is PaymentProcessingState
        }
        filteredBack.takeUntil(mutableBack).collectIn(viewModelScope)

    }

    fun sendReceipt(receiptDTO: ReceiptDTO) {
        passEasyRepository.insertReceipt(receiptDTO)
    }

    fun deleteReceipt(receiptDTO: ReceiptDTO) {
        passEasyRepository.deleteReceipt(receiptDTO)
    }

    fun retryUpdatePaymentState(state: PaymentState?) {
        // flowOf yields a single value, so the block runs once when collected on viewModelScope. A
        // null state only refreshes the unit label.
        flowOf(sessionRepository.basket?.orderID).distinctUntilChanged().onEach {
            updateUnit()
            state?.let {
                mutablePaymentState.emit(it)
            }
        }.collectIn(viewModelScope)

    }

    fun updatePaymentState(state: PaymentState?) {
        updateUnit()
        viewModelScope.launch {
            state?.let {
                mutablePaymentState.emit(it)
            }
        }
    }

    /**
     * The label comes from the latest state's basket unit. For example, a unit of "3 jours"
     * contains "jour" and selects validity_duration, while a unit such as "tickets" selects
     * number_of.
     */
    fun updateUnit(){
        viewModelScope.launch {
            mutableUnitLabel.emit(
                if ((lastPaymentState?.basket?.unit
                        ?.contains("jour")).isTrue()
                ) R.string.validity_duration else R.string.number_of
            )
        }
    }

    // endregion
}
