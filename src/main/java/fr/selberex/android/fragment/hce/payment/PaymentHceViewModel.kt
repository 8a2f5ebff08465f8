/*
 * Runs an HCE card-payment screen as a set of coroutine flows that bind wires up and launches in
 * viewModelScope. bind sends a first order-status update, and when the PSP answers that a web view
 * must load, it publishes the WEBVIEW state and the page address. Addresses the page later visits
 * are sent back as further status updates, and their results either load the tariff onto the card,
 * advance the payment step, or report an error. The mutable fields step, transactionId,
 * tariffElement and authorizationNumber are shared by all collectors and are read when each
 * request is built, so every request uses the values left by the latest response.
 */
package fr.selberex.android.fragment.hce.payment

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.TariffElement
import fr.selberex.android.extension.forwardTo
import fr.selberex.android.model.Coupon
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryInterface
import fr.selberex.android.repository.productlocalization.ProductLocalizationRepositoryInterface
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * Each bind call launches another full set of collectors in viewModelScope, so two calls would
 * answer every input twice.
 */
@HiltViewModel
class PaymentHceViewModel @Inject constructor(
    private val hceRepository: HceRepositoryInterface,
    private val productLocalizationRepository: ProductLocalizationRepositoryInterface,
) : ViewModel() {

    /**
     * Stays null until a successful response reports that the web view is loading, and every later
     * status update carries it.
     */
    private var transactionId: String? = null
    /**
     * A retry without a coupon dereferences this with !!, so that retry needs the web-view
     * response to have set it first.
     */
    private var tariffElement: TariffElement? = null
    /**
     * Only value leaves this class, as the step argument of each updateStatusOrder call.
     */
    enum class PaymentStep(val value: Int) {
        INIT(1),
        CARD_ENTRY(2),
        SECURE_AUTH(3),
    }
    /**
     * Becomes CARD_ENTRY on the first successful response, then flips on each successful
     * secure-auth response: CARD_ENTRY goes to SECURE_AUTH, and SECURE_AUTH goes back to
     * CARD_ENTRY.
     */
    private var step = PaymentStep.INIT
    /**
     * Overwritten by any response that carries an authorization number, and passed in every
     * request.
     */
    private var authorizationNumber = ""

    /**
     * Its replay cache keeps the last response that advanced the step, which the URL handler reads
     * to tell whether secure authentication is pending.
     */
    private val paymentStatusState = MutableSharedFlow<UpdateStatusOrderReturnedData>(replay = 1)
    /**
     * replay = 1: the first status may arrive while bind is still running (the SDK answers before
     * the collector suspends), before the fragment collects the URL.
     */
    private val webviewUrlState = MutableSharedFlow<String>(replay = 1)
    /**
     * Without replay, anything emitted here or on retryState or loadTariffState while nothing
     * collects is lost.
     */
    private val backState = MutableSharedFlow<HCEPaymentState>()
    private val retryState = MutableSharedFlow<Boolean>()
    /**
     * The replay cache doubles as the current state, read on close and by new subscribers.
     */
    private val paymentState = MutableSharedFlow<HCEPaymentState>(replay = 1)
    private val loadTariffState = MutableSharedFlow<LoadTariffReturnedData>()

    val sharedPaymentStatus = paymentStatusState.asSharedFlow()
    val sharedWebviewURL = webviewUrlState.asSharedFlow()
    val sharedOnBack = backState.asSharedFlow()
    val sharedOnRetry = retryState.asSharedFlow()
    /**
     * Repeats are dropped, so two IN_PROGRESS emissions for one URL reach collectors once;
     * backButtonVisible maps the raw flow instead.
     */
    val sharedState = paymentState.asSharedFlow().distinctUntilChanged()
    val sharedLoadTariff = loadTariffState.asSharedFlow()
    /**
     * Emits nothing until a first state exists, then false only while IN_PROGRESS.
     */
    val backButtonVisible = paymentState.map { it != HCEPaymentState.IN_PROGRESS }

    fun bind(
        coupon: Coupon?,
        onClickRetry: Flow<Unit>,
        onClose: Flow<Unit>,
        onURL: Flow<Pair<String, Array<InfoElement>>>,
    ) {
        // flatMapMerge runs every click's request concurrently without cancelling earlier ones; no
        // coupon means buying the tariff, otherwise the coupon is applied.
        val onRetry = onClickRetry.flatMapMerge {
            if (coupon == null) hceRepository.purchaseTariff(tariffElement!!)
            else hceRepository.applyCoupon(coupon)
        }
        // Every element produced by a retry flow signals a retry, not just the first: a successful
        // one goes back to the basket, a failed one closes the flow.
        MappedBoolFlow(onRetry).forwardTo(retryState).launchIn(viewModelScope)
        // mapNotNull drops a close before any state exists; otherwise the receiver gets the state
        // the screen was closed in.
        onClose.mapNotNull { paymentState.replayCache.lastOrNull() }.forwardTo(backState).launchIn(viewModelScope)

        // First request: step INIT (value 1), no info elements and false as the first argument;
        // the error paths pass true there.
        hceRepository.updateStatusOrder(
            false,
            step.value,
            emptyArray<InfoElement>(),
            "",
            coupon?.couponValue,
            authorizationNumber,
        )
            .onEach { status -> status.orderInformation?.authorizationNumber?.let { authorizationNumber = it } }
            .onEach {
                // A failed response is ignored here: step stays INIT and nothing is emitted.
                if (it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) return@onEach
                step = PaymentStep.CARD_ENTRY
                if (it.orderInformation?.pspOrderStatus != HceRepository.PSPOrderStatus.LOADING_WEBWIEW.value) {
                    return@onEach
                }
                // These are stored before the emits so requests triggered by the page already see
                // them.
                transactionId = it.orderInformation?.transactionId
                tariffElement = it.orderInformation?.tariff?.tariffElement
                paymentState.emit(HCEPaymentState.WEBVIEW)
                webviewUrlState.emit(it.orderInformation?.pspInformation ?: "")
            }
            .launchIn(viewModelScope)

        val urlSharedFlow = onURL
            .onEach {
                // Unless the last stored response asked for secure authentication, each visited
                // address sets IN_PROGRESS; an address containing the fixed shop string sets it in
                // every case, while other addresses during authentication leave WEBVIEW showing.
                if (paymentStatusState.replayCache.lastOrNull()?.orderInformation?.pspOrderStatus != HceRepository.PSPOrderStatus.SECURE_AUTH_NEEDED.value) {
                    paymentState.emit(HCEPaymentState.IN_PROGRESS)
                }
                if (it.first.contains("https://www.myshop.com")) {
                    paymentState.emit(HCEPaymentState.IN_PROGRESS)
                }
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // Runs on its own; its result is not used here.
        productLocalizationRepository
            .refresh()
            .launchIn(viewModelScope)

        // During secure authentication only the visited URL is sent to the PSP
        val updateStatusOrder = urlSharedFlow
            .filter { it.first.contains("https://www.myshop.com") }
            .flatMapMerge {
                // In SECURE_AUTH only the address goes out, as "urldata"; otherwise the info
                // elements that came with it are sent unchanged. Sharing eagerly with replay 1
                // lets both consumers use one request per address instead of repeating it.
                hceRepository.updateStatusOrder(
                    false,
                    step.value,
                    if (step == PaymentStep.SECURE_AUTH) arrayOf(InfoElement("urldata", it.first)) else it.second,
                    transactionId,
                    coupon?.couponValue,
                    authorizationNumber,
                )
            }
            .onEach { status -> status.orderInformation?.authorizationNumber?.let { authorizationNumber = it } }
            .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

        // Both result filters below read this one derived flow.
        val orderStatusChanges = ExecutionSuccessFilterFlow(updateStatusOrder)

        // A payment the PSP refused loads nothing
        FilteredRefusedFlow(orderStatusChanges)
            .onEach { paymentState.emit(HCEPaymentState.ERROR_PAYMENT_REFUSED) }
            .launchIn(viewModelScope)

        // An accepted payment loads its tariff on the card
        PaymentAcceptedFilterFlow(orderStatusChanges)
            .flatMapMerge { hceRepository.loadTariff(it) }
            .onEach { loadTariff ->
                when (loadTariff.tariffLoadResult) {
                    // Other result values emit no state, but every result is still forwarded to
                    // loadTariffState.
                    HceRepository.TariffLoadResult.LOAD_SUCCESS.value -> {
                        paymentState.emit(HCEPaymentState.SUCCESS)
                    }

                    HceRepository.TariffLoadResult.PAIEMENT_REFUSED.value -> {
                        paymentState.emit(HCEPaymentState.ERROR_PAYMENT_REFUSED)
                    }

                    HceRepository.TariffLoadResult.LOAD_FAILED.value -> {
                        paymentState.emit(HCEPaymentState.ERROR_NO_DEBIT)
                    }
                }
            }
            .forwardTo(loadTariffState)
            .launchIn(viewModelScope)

        // Each successful update moves on to the next payment step
        val statusOrderError = PaymentNotAcceptedFilterFlow(updateStatusOrder)
            .filter {
                // Keeps every failure, plus successes whose PSP status asks for secure
                // authentication.
                it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value ||
                    it.orderInformation?.pspOrderStatus == HceRepository.PSPOrderStatus.SECURE_AUTH_NEEDED.value
            }
            .onEach {
                if (it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) return@onEach
                // Example: a success received in CARD_ENTRY moves to SECURE_AUTH, so the next
                // address sends only urldata.
                step = when (step) {
                    PaymentStep.CARD_ENTRY -> PaymentStep.SECURE_AUTH
                    else -> PaymentStep.CARD_ENTRY
                }
                if (it.orderInformation?.pspOrderStatus != HceRepository.PSPOrderStatus.SECURE_AUTH_NEEDED.value) {
                    paymentState.emit(HCEPaymentState.IN_PROGRESS)
                } else {
                    paymentState.emit(HCEPaymentState.WEBVIEW)
                }
                // Failures return earlier, so only successful secure-auth responses are stored
                // here.
                paymentStatusState.emit(it)
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

        // A failure without order information; one with it is reported below
        GenericErrorFilterFlow(statusOrderError)
            .onEach { paymentState.emit(HCEPaymentState.ERROR) }
            .launchIn(viewModelScope)

        // Failures that carry order information get one more update, with true, the current step
        // and no coupon; ERROR follows once it answers, whatever its result.
        statusOrderError
            .filter {
                it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value &&
                    it.orderInformation != null
            }
            .flatMapMerge {
                hceRepository.updateStatusOrder(
                    true,
                    step.value,
                    emptyArray<InfoElement>(),
                    transactionId,
                    null,
                    authorizationNumber,
                )
            }
            .onEach { status -> status.orderInformation?.authorizationNumber?.let { authorizationNumber = it } }
            .onEach { paymentState.emit(HCEPaymentState.ERROR) }
            .launchIn(viewModelScope)

        urlSharedFlow
            .filter { !it.first.startsWith("https://") }
            .flatMapMerge {
                hceRepository.updateStatusOrder(
                    true,
                    step.value,
                    arrayOf(InfoElement("urldata", it.first)),
                    transactionId,
                    coupon?.couponValue,
                    authorizationNumber,
                )
            }
            .onEach { status -> status.orderInformation?.authorizationNumber?.let { authorizationNumber = it } }
            .onEach { paymentState.emit(HCEPaymentState.ERROR) }
            .launchIn(viewModelScope)
    }
}
