/*
 * Runs one HCE card payment and exposes its progress as a single uiState flow. The first
 * createPayment response, collected only while uiState has subscribers, opens the provider page in
 * a web view. Page loads then come back through onUrlLoaded, which resends the order for the next
 * step, loads the tariff and builds a receipt on success, or reports an error. Every later state
 * change goes through stateChannel, which is merged into uiState. Flow callbacks update
 * orderReference, authorizationNumber, paymentStep and receipt, and later requests read them, so
 * onUrlLoaded depends on the first response having set orderReference.
 */
package fr.selberex.android.screen.distribution.hce.payment

import analytics.AnalyticsRepository
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import fr.selberex.android.repository.pdf.PDFRepository
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffElement
import fr.selberex.android.datasource.room.entity.TicketingProduct
import fr.selberex.android.extension.emitIn
import fr.selberex.android.extension.mergeWith
import fr.selberex.android.model.Coupon
import fr.selberex.android.repository.hce.HceRepository
import fr.selberex.android.repository.hce.HceRepositoryApi
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.DistribTracking
import fr.selberex.common.model.Variant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import mapper.buildReceipt
import pdf.ReceiptPdfBuilder
import preferences.PreferencesRepository2
import receipt.Receipt
import ticketing.TicketingRepository2
import tracking.ScreenAware
import transaction.TransactionDetails
import java.util.Date
import java.util.Locale

/**
 * tariff, coupon and paymentMethod come from ViewModelFactory at creation time. The repositories
 * are injected.
 */
class HCEPaymentViewModel @AssistedInject constructor(
    @Assisted private val tariff: Tariff,
    @Assisted private val coupon: Coupon?,
    @Assisted private val paymentMethod: HceRepository.PaymentMethod,
    private val hceRepository: HceRepositoryApi,
    private val systemRepository: SystemRepositoryApi,
    private val ticketingRepository: TicketingRepository2,
    private val analyticsRepository: AnalyticsRepository,
    private val preferencesRepository: PreferencesRepository2,
    private val pdfRepository: PDFRepository,
) : ViewModel(), ScreenAware {

    /**
     * Construction time in epoch milliseconds. Every TransactionDetails built in onUrlLoaded
     * reuses it as the payment's start time.
     */
    val startTime = Date().time

    /**
     * Set from the transactionId of the first response that carries orderInformation. It stays
     * null until uiState has been collected, and until then later requests send a null orderRef.
     */
    private var orderReference: String? = null

    /**
     * Emits a single value, the tariff element id, which may be null. The product lookup runs on
     * first collection, and the value reads null until it finishes.
     */
    val ticketingProductFlow: StateFlow<TicketingProduct?> = flowOf(tariff.tariffElement?.id)
        .distinctUntilChanged()
        .map {
            ticketingRepository.getProduct(it)
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Falls back to an empty string when the product has not loaded yet or has no localized
     * complement.
     */
    val complementNameFlow: StateFlow<String> = ticketingProductFlow
        .map { ticketingProduct ->
            ticketingProduct?.complement?.string?.localizableString ?: ""
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, "")

    private var lastStatusOrder: UpdateStatusOrderReturnedData? = null
    /**
     * Built only after a successful tariff load that returns a purchased tariff. While it is null,
     * onPDFClick does nothing.
     */
    private var receipt: Receipt? = null
    /**
     * Starts empty. Any response carrying an authorization number overwrites it, and the next
     * createPayment call sends it back.
     */
    private var authorizationNumber = ""

    /**
     * Its value is sent as the step of every request. It only advances in the
     * intermediate-response handler of onUrlLoaded.
     */
    private var paymentStep = PaymentStep.INIT

    private var selectedTariffElement: TariffElement? = null

    private val eventChannel = MutableSharedFlow<UpdateStatusOrderReturnedData?>()

    /**
     * Has no replay or buffer, so emitting with no subscriber drops the value. States emitted
     * while uiState is inactive are lost.
     */
    private val stateChannel = MutableSharedFlow<State>()

    val uiState: StateFlow<State>

    init {
        // The first request: INIT step, no fields, an empty order reference and the coupon code if
        // there is one.
        val sharedState = hceRepository.createPayment(
            paymentMethod = paymentMethod,
            isFailure = false,
            step = paymentStep.value,
            fields = emptyArray(),
            orderRef = "",
            couponId = coupon?.code,
            authorizationNumber = authorizationNumber,
        ).onEach {
            it.orderInformation?.authorizationNumber?.let {
                authorizationNumber = it
            }
        }
        // mapNotNull drops responses without orderInformation, so the screen stays in the initial
        // Loading state. WhileSubscribed(5_000) keeps collecting for five seconds after the last
        // subscriber leaves. After that, resubscribing collects createPayment's flow again.
        uiState = sharedState
            .mapNotNull { statusOrder ->
                statusOrder.orderInformation?.let { orderInformation ->
                    orderReference = orderInformation.transactionId?.toString()
                    selectedTariffElement = tariff.tariffElement
                    State(InternalState.Webview(url = orderInformation.pspInformation, data = null))
                }
            }
            .mergeWith(stateChannel)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5_000),
                initialValue = State(InternalState.Loading(null))
            )
    }

    fun getTariff(): Tariff = tariff

    fun getPaymentMethod(): HceRepository.PaymentMethod = paymentMethod


    /**
     * After Success, a back press leaves directly by setting onBack. In any other state it asks
     * for a confirmation popup instead. The copy keeps the current internalState.
     */
    fun onBackPress() {
        when (uiState.value.internalState) {
            is InternalState.Success -> {
                stateChannel.emitIn(uiState.value.copy(onBack = true), viewModelScope)
            }
            else -> {
                stateChannel.emitIn(uiState.value.copy(confirmBackPopup = true), viewModelScope)
            }
        }
    }

    /**
     * Sets onBack on the current state, the same flag a back press sets after Success.
     */
    fun showExitDialog() {
        stateChannel.emitIn(uiState.value.copy(onBack = true), viewModelScope)
    }

    fun hideExitDialog() {
        stateChannel.emitIn(uiState.value.copy(confirmBackPopup = false), viewModelScope)
    }

    /**
     * Renders the receipt into a PDF and saves it under the receipt's file name, or "receipt.pdf"
     * when that name is null. The same name is read back each time savePdf emits.
     */
    fun onPDFClick(context: Context) {
        receipt
            ?.let {
                val document = ReceiptPdfBuilder().build(it, context, true)
                pdfRepository.savePdf(document, receipt?.fileName ?: "receipt.pdf")
                    .onEach {
                        pdfRepository.read(receipt?.fileName ?: "receipt.pdf")
                    }
                    .launchIn(viewModelScope)
            }
    }

    /**
     * Called for each page the web view loads. It only reacts to addresses on the shop domain.
     * Each call to the ok or failure page starts new collectors in viewModelScope, and these live
     * until the ViewModel is cleared.
     */
    fun onUrlLoaded(url: String, userAgent: String) {
        // Captures orderReference and the formatted price at call time. The ticket name is the
        // product complement in upper case, or null if the product is not loaded.
        val transactionDetails = TransactionDetails(
            startTime = startTime,
            orderRef = orderReference,
            authNumber = 1,
            amount = getFormattedPrice(),
            ticketName = ticketingProductFlow.value?.complement?.string?.localizableString?.uppercase()
        )
        // Browser description sent with the card-entry request. Every value is a fixed literal
        // except the loaded url and the web view's user agent.
        val fields = arrayOf(
            InfoElement(
                "urldata",
                url
            ),
            InfoElement(
                "BROWSERACCEPTHEADER",
                " \\* / \\*"
            ),
            InfoElement(
                "BROWSERCOLORDEPTH",
                "24"
            ),
            InfoElement(
                "BROWSERJAVAENABLED",
                "True"
            ),
            InfoElement(
                "BROWSERLANGUAGE",
                "fr-FR"
            ),
            InfoElement(
                "BROWSERSCREENHEIGHT",
                "0"
            ),
            InfoElement(
                "BROWSERSCREENWIDTH",
                "0"
            ),
            InfoElement(
                "BROWSERTIMEZONE",
                "120"
            ),
            InfoElement(
                "BROWSERUSERAGENT",
                userAgent
            ),
        )
        // Any shop page, including the ok and failure pages handled below, first switches the
        // screen to Loading. Their result replaces it later.
        if (url.contains("myshop.com")) {
            stateChannel.emitIn(
                uiState.value.copy(internalState = InternalState.Loading(transactionDetails)),
                viewModelScope
            )
        }
        if (url.contains("myshop.com/ok.html")) {
            // After 3-D Secure only the returned url is sent back, otherwise the browser fields
            val updatedFields: Array<InfoElement> = when (paymentStep) {
                PaymentStep.SECURE_AUTH -> arrayOf(
                    InfoElement("urldata", url),
                )

                else -> fields + InfoElement(
                    "REMOTE_ADDR",
                    systemRepository.getTimeZone() ?: ""
                )
            }
            // Shared with replay 1 so that the three collectors below all read one collection of
            // this request. Without it, each collector would send the request again.
            val updateStatusOrder = hceRepository.createPayment(
                paymentMethod = paymentMethod,
                isFailure = false,
                step = paymentStep.value,
                fields = updatedFields,
                orderRef = orderReference,
                couponId = coupon?.code,
                authorizationNumber = authorizationNumber,
            )
                .filter {
                    // Keeps every failure and every success that carries orderInformation. For
                    // example, a successful code with null orderInformation is dropped and no
                    // state changes.
                    it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value ||
                        it.orderInformation != null
                }
                .onEach {
                    it.orderInformation?.authorizationNumber?.let {
                        authorizationNumber = it
                    }
                }
                .shareIn(viewModelScope, SharingStarted.Lazily, 1)

            // Completed payment: load the purchased tariff and build the receipt
            updateStatusOrder
                .filter {
                    it.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value
                }
                .filter {
                    // A transactionId marks the order as completed. Responses without one go to
                    // the intermediate branch below.
                    it.orderInformation?.transactionId != null
                }
                .onEach { statusOrder ->
                    statusOrder.orderInformation?.let { orderInformation ->
                        analyticsRepository.track(
                            DistribTracking(Variant.HCE, DistribTracking.ItemName.HceSuccessPayment)
                        )
                        analyticsRepository.trackTransaction(orderInformation.transactionId)
                    }
                }
                .flatMapMerge {
                    // Loads the purchased tariff for each completed order. Each emitted load
                    // result is handled in the next step.
                    hceRepository.loadTariff(it)
                }
                .onEach { loadTariffData ->
                    val applicationInformation: ApplicationInformationReturnedData =
                        hceRepository.getApplicationInformation().first()
                    // The receipt is built whenever a purchased tariff is present, whatever
                    // tariffLoadResult says.
                    loadTariffData.purchasedTariff?.let {
                        receipt = buildReceipt(
                            it,
                            ticketingProductFlow.value,
                            applicationInformation,
                            preferencesRepository.getLanguage()
                        )
                    }
                    when {
                        // Result values outside the three handled here emit nothing, so the screen
                        // stays on Loading.
                        loadTariffData.tariffLoadResult == HceRepository.TariffLoadResult.LOAD_SUCCESS.value -> {
                            stateChannel.emit(
                                uiState.value.copy(internalState = InternalState.Success(transactionDetails))
                            )
                        }

                        loadTariffData.tariffLoadResult == HceRepository.TariffLoadResult.PAIEMENT_REFUSED.value -> {
                            stateChannel.emit(
                                uiState.value.copy(
                                    internalState = InternalState.Error(HCEPaymentError.PAYMENT_REFUSED)
                                )
                            )
                        }

                        // A LOAD_FAILED that arrives after a Success is already shown does not
                        // replace it with NO_DEBIT.
                        loadTariffData.tariffLoadResult == HceRepository.TariffLoadResult.LOAD_FAILED.value &&
                            uiState.value.internalState !is InternalState.Success -> {
                            stateChannel.emit(
                                uiState.value.copy(internalState = InternalState.Error(HCEPaymentError.NO_DEBIT))
                            )
                        }
                    }
                }
                .launchIn(viewModelScope)

            // Intermediate step: move to the next payment step or open the 3-D Secure page
            val statusOrderError = updateStatusOrder
                .filter {
                    // Covers every response without a transactionId, both successes and failures.
                    // It is shared so this onEach runs once per response, not once per collector
                    // below.
                    it.orderInformation?.transactionId == null
                }
                .onEach { statusOrder ->
                    if (statusOrder.executionCode == HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value) {
                        // CARD_ENTRY moves to SECURE_AUTH, and INIT or SECURE_AUTH moves to
                        // CARD_ENTRY. For example, the first ok page at INIT moves to CARD_ENTRY,
                        // and the next success moves to SECURE_AUTH, so the following ok page
                        // sends only urldata.
                        paymentStep = when (paymentStep) {
                            PaymentStep.CARD_ENTRY -> PaymentStep.SECURE_AUTH
                            else -> PaymentStep.CARD_ENTRY
                        }
                        // If no 3-D Secure is needed, the screen waits in Loading. Otherwise the
                        // web view is given the provider's content as data rather than as a url,
                        // or an empty string when it is missing.
                        if (statusOrder.orderInformation?.pspOrderStatus !=
                            HceRepository.PSPOrderStatus.SECURE_AUTH_NEEDED.value
                        ) {
                            stateChannel.emit(
                                uiState.value.copy(internalState = InternalState.Loading(transactionDetails))
                            )
                        } else {
                            stateChannel.emit(
                                uiState.value.copy(
                                    internalState = InternalState.Webview(
                                        url = null,
                                        data = statusOrder.orderInformation?.pspInformation ?: ""
                                    )
                                )
                            )
                        }
                        lastStatusOrder = statusOrder
                    }
                }
                .shareIn(viewModelScope, SharingStarted.Lazily)

            // A failure without orderInformation goes straight to the generic error.
            statusOrderError
                .filter {
                    it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value &&
                        it.orderInformation == null
                }
                .onEach {
                    stateChannel.emit(uiState.value.copy(internalState = InternalState.Error(HCEPaymentError.ERROR)))
                }
                .launchIn(viewModelScope)

            // A failure that still carries orderInformation is first reported with isFailure true
            // and no coupon. The generic error is shown once that report responds.
            statusOrderError
                .filter {
                    it.executionCode != HceRepository.ExecutionCode.SUCCESSFUL_OPERATION.value &&
                        it.orderInformation != null
                }
                .flatMapMerge {
                    hceRepository.createPayment(
                        paymentMethod = getPaymentMethod(),
                        isFailure = true,
                        step = paymentStep.value,
                        fields = emptyArray(),
                        orderRef = orderReference,
                        couponId = null,
                        authorizationNumber = authorizationNumber,
                    )
                }
                .onEach {
                    it.orderInformation?.authorizationNumber?.let {
                        authorizationNumber = it
                    }
                }
                .onEach {
                    stateChannel.emit(uiState.value.copy(internalState = InternalState.Error(HCEPaymentError.ERROR)))
                }
                .launchIn(viewModelScope)
        }
        // A failure or decline page is reported with only the url. The generic error is shown
        // after the response.
        if (url.contains("myshop.com/nok.html") || url.contains("myshop.com/decline.html")) {
            val updatedFields: Array<InfoElement> = arrayOf(
                InfoElement("urldata", url),
            )
            hceRepository.createPayment(
                paymentMethod = paymentMethod,
                isFailure = true,
                step = paymentStep.value,
                fields = updatedFields,
                orderRef = orderReference,
                couponId = coupon?.code,
                authorizationNumber = authorizationNumber,
            )
                .onEach {
                    it.orderInformation?.authorizationNumber?.let {
                        authorizationNumber = it
                    }
                }
                .onEach {
                    stateChannel.emit(uiState.value.copy(internalState = InternalState.Error(HCEPaymentError.ERROR)))
                }
                .launchIn(viewModelScope)
        }
        // Tracks an analytics error event for every Error state emitted through stateChannel from
        // then on.
        stateChannel
            .filter {
                it.internalState is InternalState.Error
            }
            .onEach {
                analyticsRepository.track(DistribTracking(Variant.HCE, DistribTracking.ItemName.HceErrorPayment))
            }
            .launchIn(viewModelScope)

    }

    /**
     * Uses the coupon's discounted price when present, otherwise the tariff price, and divides it
     * by 100. For example, 250 gives "2.50€", or "2,50€" under a French default locale.
     */
    fun getFormattedPrice(): String {
        return String.format(
            Locale.getDefault(), "%.2f€",
            (coupon?.tariffWithDiscount?.discount?.discountedPrice?.toDouble() ?: tariff.price.toDouble()) / 100
        )
    }

    /**
     * The value is what requests send as step.
     */
    enum class PaymentStep(val value: Int) {
        INIT(1),
        CARD_ENTRY(2),
        SECURE_AUTH(3)
    }

    /**
     * PAYMENT_REFUSED and NO_DEBIT come from tariff load results. ERROR covers failed or declined
     * responses.
     */
    enum class HCEPaymentError {
        PAYMENT_REFUSED,
        NO_DEBIT,
        ERROR,
    }

    /**
     * onBack asks the screen to leave. confirmBackPopup asks it to show a leave confirmation.
     */
    data class State(
        val internalState: InternalState,
        val onBack: Boolean = false,
        val confirmBackPopup: Boolean = false,
    )

    /**
     * Webview carries either a url (the first provider page) or data (3-D Secure content). Loading
     * details are null only in the initial state.
     */
    sealed interface InternalState {
        data class Webview(
            val url: String?,
            val data: String?,
        ) : InternalState

        data class Loading(val details: TransactionDetails?) :
            InternalState

        data class Success(
            val details: TransactionDetails
        ) : InternalState

        data class Error(
            val error: HCEPaymentError
        ) : InternalState
    }

    override val screenName: String = "HcePaymentScreen"
    override val trackingName: String = "HcePaymentScreen"

    /**
     * Supplies the per-screen tariff, coupon and payment method that injection cannot provide.
     */
    @AssistedFactory
    fun interface ViewModelFactory {
        fun create2(
            tariff: Tariff,
            coupon: Coupon?,
            paymentMethod: HceRepository.PaymentMethod,
        ): HCEPaymentViewModel
    }
}
