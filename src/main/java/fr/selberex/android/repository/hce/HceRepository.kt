package fr.selberex.android.repository.hce

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter
import dagger.hilt.android.qualifiers.ApplicationContext
import eu.zensarel.sdkticketing.CallerCredentials
import eu.zensarel.sdkticketing.EmulatedCardUpdateInterface
import eu.zensarel.sdkticketing.ZensaRelService
import eu.zensarel.sdkticketing.corelibfunctions.services.ServiceInstallationCallback
import eu.zensarel.sdkticketing.types.functionexecution.ApplicationInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.CouponListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.InUseTariffInfoReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadTariffReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.LoadedTariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.PurchasedHistoryReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceContextInformationReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.ServiceListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.TariffListReturnedData
import eu.zensarel.sdkticketing.types.functionexecution.UpdateStatusOrderReturnedData
import eu.zensarel.sdkticketing.types.global.InfoElement
import eu.zensarel.sdkticketing.types.services.ServiceInformation
import eu.zensarel.sdkticketing.types.services.ServiceInformationStatusEnum
import eu.zensarel.sdkticketing.types.services.toServiceInformationStatusEnum
import eu.zensarel.sdkticketing.types.tariff.Tariff
import eu.zensarel.sdkticketing.types.tariff.TariffElement
import fr.selberex.android.model.Coupon
import fr.selberex.android.model.RemoteUserAnyReturnedData
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The phone-as-card ticketing service (HCE) on top of the ticketing SDK: every SDK call runs on
 * the IO dispatcher and its result comes back as a Flow.
 */
@Singleton
class HceRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sdk: ZensaRelService,
) : HceRepositoryInterface, HceRepositoryApi {

    enum class ExecutionCode(val value: Int) {
        SUCCESSFUL_OPERATION(0),
        SUCCESSFUL_OPERATION_CONNECTION_NEEDED(1),
        SERVICE_NOT_FOUND(7),
        NEED_INTERNET_CONNECTION(240),
        NETWORK_ERROR(241),
        SERVER_ERROR(242),
        ROOTED_DEVICE(243),
        CORRUPTED_ENVIRONMENT(244),
        GENERIC_ERROR(255);

        val code: Int get() = value

        companion object {
            fun fromValue(value: Int): ExecutionCode = values().find { it.value == value } ?: GENERIC_ERROR
        }
    }

    enum class Mode(val value: Int) { OFFLINE(0), ONLINE(1) }

    enum class PSPOrderStatus(val value: Int) {
        LOADING_WEBWIEW(300), SECURE_AUTH_NEEDED(301), PAYMENT_REFUSED(302), PAYMENT_ACCEPTED(303);

        val code: Int get() = value
    }

    enum class TariffLoadResult(val value: Int) { LOAD_SUCCESS(0), PAIEMENT_REFUSED(1), LOAD_FAILED(2) }

    enum class CouponState(val value: Int) {
        VALID(0), INVALID(1), ALREADY_USED(2), UNKNOW(3), EXPIRED(4), TYPE_UNKNOW(-1)
    }

    enum class PaymentMethod(val value: Int) { CREDIT_CARD(1) }

    companion object {
        const val SERVICE_ID = "165"
        private const val ORDER_STATUS = 300
        private const val ORDER_STATUS_FAILED = 302
    }

    private val credentials = CallerCredentials()
    private val hceServiceId: String get() = sdk.serviceId ?: SERVICE_ID
    private val language: String get() = sdk.language
    private var mode = Mode.ONLINE
    private var creationStarted = false

    private val activeCard = MutableStateFlow<ServiceInformation?>(null)
    private val cardStatus = MutableStateFlow(ServiceInformationStatusEnum.UNKNOWN_STATUS)
    private val nfcState = MutableStateFlow(isNfcEnabled())
    private val tariffCatalog = MutableStateFlow<List<Tariff>>(emptyList())
    private val _emulatedCardContentUpdated = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val cardUpdates = object : EmulatedCardUpdateInterface {
        override fun onEmulatedCardContentUpdated() {
            _emulatedCardContentUpdated.tryEmit(Unit)
        }
    }

    private fun <T> sdkFlow(call: ZensaRelService.() -> T): Flow<T> = flow { emit(sdk.call()) }.flowOn(Dispatchers.IO)

    // HceRepositoryInterface

    override val applicationInformation: Flow<ApplicationInformationReturnedData>
        get() = sdkFlow { getApplicationInformation(hceServiceId) }

    override val setCredential: Flow<Int>
        get() = sdkFlow { checkEligibility(language, credentials) }

    override val installService: Flow<Int>
        get() = callbackFlow {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
            sdk.installService(
                hceServiceId, credentials,
                object : ServiceInstallationCallback {
                    override fun onInstallFinishedWith(executionCode: Int) {
                        trySend(executionCode)
                        close()
                    }
                },
                "", "", "", "", "", "", intent, 0, 0, 0
            )
            awaitClose()
        }.flowOn(Dispatchers.IO)

    override val startCreation: Unit
        get() {
            creationStarted = true
        }

    override val stopCreation: Unit
        get() {
            creationStarted = false
        }

    override val hasStartCreation: Boolean
        get() = creationStarted

    override val applicationStarted: Unit
        get() {
            sdk.onApplicationStarted(context.applicationContext as Application, credentials)
            sdk.registerBroadcastReceiverCheckApplicationInstalled(cardUpdates)
        }

    override val linkUser: Flow<RemoteUserAnyReturnedData>
        get() = sdkFlow {
            val userInfo = arrayOf(InfoElement("access_token", credentials.hceMobeepasstoken ?: ""))
            val created = createRemoteUser(credentials.customerId ?: "", userInfo, hceServiceId, credentials)
            if (created.executionCode == ExecutionCode.SUCCESSFUL_OPERATION.value) RemoteUserAnyReturnedData(created)
            else RemoteUserAnyReturnedData(connectRemoteUser(credentials.customerId ?: "", userInfo, hceServiceId, credentials))
        }

    override fun getServiceList(mode: Mode): Flow<ServiceListReturnedData> =
        sdkFlow { getServicesList(mode.value, language, credentials) }
            .onEach { result ->
                val card = result.serviceList.find { it.serviceId == hceServiceId }
                activeCard.value = card
                cardStatus.value = card?.status?.toServiceInformationStatusEnum() ?: ServiceInformationStatusEnum.UNKNOWN_STATUS
            }

    override val hasInstalledCard: Flow<ServiceListReturnedData>
        get() = getServiceList(mode)

    override val emulatedCardContentUpdated: SharedFlow<Unit>
        get() = _emulatedCardContentUpdated

    override fun updateEmulatedCard(card: EmulatedCardUpdateInterface): Flow<Unit> =
        sdkFlow { registerBroadcastReceiverCheckApplicationInstalled(card) }

    override fun refreshEmulatedCard(card: EmulatedCardUpdateInterface): Flow<Unit> =
        flow { emit(card.onEmulatedCardContentUpdated()) }

    override fun setServiceEnabled(enabled: Boolean): Flow<ExecutionCode> =
        if (enabled) installService.map { ExecutionCode.fromValue(it) }
        else sdkFlow { ExecutionCode.fromValue(invalidateService(hceServiceId)) }

    override fun deleteCard(resetActiveCard: Boolean): Flow<ExecutionCode> =
        DeleteServiceCodeFlow(sdkFlow { deleteService(hceServiceId) })
            .onEach { if (resetActiveCard && it == ExecutionCode.SUCCESSFUL_OPERATION) activeCard.value = null }

    override fun isHceEnabled(): Boolean = cardStatus.value == ServiceInformationStatusEnum.SERVICE_INSTALLED

    override fun isCardLinked(): Flow<Boolean> = hasInstalledCard.map { activeCard.value != null }

    override fun linkCard(): Flow<Boolean> =
        linkUser.map { it.executionCode == ExecutionCode.SUCCESSFUL_OPERATION.value }

    override fun getCouponList(uid: String): Flow<CouponListReturnedData> =
        sdkFlow { checkCoupon(uid, hceServiceId, language, credentials) }

    override fun applyCoupon(coupon: Coupon): Flow<ExecutionCode> = sdkFlow {
        val tariffId = coupon.tariffWithDiscount?.tariff?.tariffElement?.id ?: ""
        ExecutionCode.fromValue(selectTariff(hceServiceId, credentials, tariffId, coupon.couponValue))
    }

    override val inUseTariff: Flow<InUseTariffInfoReturnedData>
        get() = sdkFlow { getInUseTariffInfo(hceServiceId, language, credentials) }

    /** The ticket in use, read again at each card-update notice of the SDK (a validation). */
    override val emulatedInUseTariff: Flow<InUseTariffInfoReturnedData>
        get() = _emulatedCardContentUpdated.flatMapConcat { inUseTariff }

    override var cachedTarifList: List<Tariff>
        get() = tariffCatalog.value
        set(value) {
            tariffCatalog.value = value
        }

    override val tarifList: Flow<TariffListReturnedData>
        get() = sdkFlow { getTariffList(hceServiceId, credentials) }
            .onEach { if (it.executionCode == ExecutionCode.SUCCESSFUL_OPERATION.value) cachedTarifList = it.tariffList.toList() }

    override val loadedTarifList: Flow<LoadedTariffListReturnedData>
        get() = sdkFlow { getLoadedTariffList(hceServiceId, language, credentials) }

    override fun loadTariff(data: UpdateStatusOrderReturnedData): Flow<LoadTariffReturnedData> =
        sdkFlow { loadTariff(data.orderInformation?.transactionId ?: "", hceServiceId, language, credentials) }

    override val cguLink: Uri
        get() = Uri.parse("https://www.transit.example/sites/default/files/pdf/Page%20standard/CGVU.pdf")

    override val getPurchaseHistory: Flow<PurchasedHistoryReturnedData>
        get() = sdkFlow { getPurchaseHistory(hceServiceId, language, credentials) }

    override val connexionRequired: Flow<ExecutionCode>
        get() = hasInstalledCard.map { ExecutionCode.fromValue(it.executionCode) }
            .filter { it == ExecutionCode.NEED_INTERNET_CONNECTION }

    override val serialNumber: String
        get() = sdk.getApplicationInformation(hceServiceId).applicationInformation.serviceSerialNumber ?: ""

    override fun updateStatusOrder(
        isTariff: Boolean,
        recurringType: Int,
        applications: Array<InfoElement>,
        type: String?,
        identifiant: String?,
        firstLoad: String?
    ): Flow<UpdateStatusOrderReturnedData> = sdkFlow {
        updateStatusOrder(
            PaymentMethod.CREDIT_CARD.value, if (isTariff) ORDER_STATUS_FAILED else ORDER_STATUS, recurringType,
            applications, type ?: "", null, firstLoad ?: "", identifiant ?: "", hceServiceId, language, credentials
        )
    }

    override fun purchaseTariff(tariffElement: TariffElement): Flow<ExecutionCode> =
        sdkFlow { ExecutionCode.fromValue(selectTariff(hceServiceId, credentials, tariffElement.id, "")) }

    override fun hasCardIssue(): Boolean = cardStatus.value == ServiceInformationStatusEnum.SERVICE_STOPPED

    // Eligibility, then installation, then the card as the service list now gives it
    override fun createCard(): Flow<ServiceInformation?> = setCredential
        .flatMapConcat { if (it == ExecutionCode.SUCCESSFUL_OPERATION.value) installService else flowOf(it) }
        .flatMapConcat { installed ->
            if (installed != ExecutionCode.SUCCESSFUL_OPERATION.value) flowOf(null)
            else getServiceList(Mode.ONLINE).map { activeCard.value?.takeIf { isHceEnabled() } }
        }

    // HceRepositoryApi

    override fun getTariffCatalog(): StateFlow<List<Tariff>> = tariffCatalog

    override fun getActiveCard(): StateFlow<ServiceInformation?> = activeCard

    override fun hasActiveCard(): Boolean = activeCard.value != null

    override fun getCardStatus(): StateFlow<ServiceInformationStatusEnum> = cardStatus

    override fun getCardUri(): Uri = cguLink

    override fun getPaymentState(): Unit = applicationStarted

    override fun getNfcState(): MutableStateFlow<Boolean> = nfcState

    override fun isNfcEnabled(): Boolean = NfcAdapter.getDefaultAdapter(context)?.isEnabled == true

    override fun clearSession(): Flow<Unit> = flow { emit(stopCreation) }

    override fun getInfoElements(): List<InfoElement> = cachedTarifList.mapNotNull { it.tariffElement }
        .map { InfoElement(it.id, it.name) }

    override fun syncCards(): Flow<ServiceListReturnedData> = getServiceList(Mode.ONLINE)

    override fun clearCards(): Flow<ServiceListReturnedData> =
        sdkFlow { deleteService(hceServiceId) }.map { ServiceListReturnedData(it) }.onEach { activeCard.value = null }

    override fun activateCard(): Flow<Int> = installService

    override fun unlockCard(): Flow<ExecutionCode> = setServiceEnabled(true)

    override fun lockCard(): Flow<ServiceListReturnedData> =
        sdkFlow { ServiceListReturnedData(invalidateService(hceServiceId)) }

    override fun setEmulationEnabled(enabled: Boolean): Flow<ExecutionCode> = setServiceEnabled(enabled)

    override fun registerCardUpdates(callback: EmulatedCardUpdateInterface): Flow<Unit> = updateEmulatedCard(callback)

    override fun unregisterCardUpdates(callback: EmulatedCardUpdateInterface): Flow<Unit> =
        sdkFlow { unRegisterBroadcastReceiverCheckApplicationInstalled(callback) }

    override fun startSession(): Flow<Unit> = flow { emit(startCreation) }

    override fun stopSession(): Flow<Unit> = flow { emit(stopCreation) }

    override fun refreshCards(): Flow<ServiceListReturnedData> = getServiceList(mode)

    override fun setMode(mode: Mode): Flow<Mode> = flow {
        this@HceRepository.mode = mode
        emit(mode)
    }

    override fun readBalance(): Flow<InUseTariffInfoReturnedData> = inUseTariff

    override fun addCoupon(coupon: Coupon): Flow<ExecutionCode> = applyCoupon(coupon)

    override fun updateOrderStatus(orderStatusData: UpdateStatusOrderReturnedData): Flow<LoadTariffReturnedData> =
        loadTariff(orderStatusData)

    override fun loadTariff(tariff: TariffElement): Flow<ExecutionCode> = purchaseTariff(tariff)

    override fun createPayment(
        method: PaymentMethod,
        isAutoSelectionMode: Boolean,
        amount: Int,
        elements: Array<InfoElement>,
        currency: String,
        cardId: String,
        issuerId: String
    ): Flow<UpdateStatusOrderReturnedData> = sdkFlow {
        updateStatusOrder(
            method.value, if (isAutoSelectionMode) ORDER_STATUS_FAILED else ORDER_STATUS, amount,
            elements, currency, null, issuerId, cardId, hceServiceId, language, credentials
        )
    }

    override fun fetchCardDetails(cardId: String): Flow<ServiceContextInformationReturnedData> =
        sdkFlow { serviceContextInformation(cardId, credentials) }

    override fun cancelRequests(): Flow<Unit> = emptyFlow()

    override fun resetCard(): Flow<ServiceListReturnedData> = clearCards()
}
