/*
 * Runs one card-reading and ticket-purchase session on top of the repositories, keeping the
 * session's state in memory: the last token refresh time, the current order id, basket item ids,
 * the tariff item and the media manager last read from a card. Each operation returns a Flow, and
 * state changes happen in onEach as results arrive, so nothing changes until the caller collects.
 * Calls depend on order: a successful refreshToken is needed before the session-gated calls work,
 * and loadTariffInfo resets the state and fills the basket. getPaymentUrl, acceptPayment and
 * updateOrderStatus then rely on the orderId stored during that step. readCard merges NFC status,
 * card-read and media events into one stream of NfcReadState.
 */
package fr.selberex.android.usecase

import cl.RceUseCase
import eu.zensarel.rceandroidlibrary.shared.entities.nfc.NfcStatusCode
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.android.repository.rce.NfcOperationState
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.NetworkError
import fr.selberex.android.extension.addToDate
import fr.selberex.common.model.ApiResult
import jl.AnalyticsRepository
import kf.NetworkRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import java.util.Calendar
import java.util.Date
import app.text.format.toAnalytics
import vf.RceRepository
import fg.PaymentRepository

class RCEUseCase(
    private val rceRepository: RceRepository,
    private val networkRepository: NetworkRepository,
    private val worldlineRepository: PaymentRepository,
    private val systemRepository: SystemRepositoryApi,
    private val analyticsRepository: AnalyticsRepository
) : RceUseCase, CoroutineScope {
    private var mediaManager: MediaManager? = null
    /**
     * Stays null until the first successful refreshToken, so isSessionValid is false until then.
     */
    private var lastRefreshTime: Date? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * Checked for each element readCard emits: while false, events are dropped, but the underlying
     * card and media flows keep running.
     */
    private var active = true

    private var tariffItem: ItemInfoWebApi? = null
    /**
     * Holds the order item id returned by each successful add, so its size is the basket count and
     * its last entry is the one deleteTariffFromBasket removes.
     */
    private var basketItemIds: MutableList<Int> = mutableListOf()

    /**
     * Null until the first successful add, and reset by loadTariffInfo; addTariffToBasket passes
     * it back so later adds join the same order.
     */
    private var orderId: Int? = null
    private var hostedCheckoutId: String? = null
    private var tariffId: Int? = null

    // The session stays usable for a fixed time after the last token refresh
    private fun isSessionValid(): Boolean = lastRefreshTime?.let { lastRefreshDate ->
        val tokenValidityTime: Date = lastRefreshDate.addToDate(12, 15)
        val currentTime: Date = Calendar.getInstance().time
        // The comparison is strict, so at exactly the expiry instant the session already counts as
        // expired.
        tokenValidityTime > currentTime
    } ?: false

    fun setMediaManager(mediaManager: MediaManager?) {
        this.mediaManager = mediaManager
    }

    fun setTariffItem(tariffItem: ItemInfoWebApi?) {
        this.tariffItem = tariffItem
    }

    /**
     * Only results that carry data move lastRefreshTime; an error leaves the earlier time, so a
     * session that was still valid stays valid.
     */
    override fun refreshToken(): Flow<ApiResult<String>> =
        rceRepository.refreshToken().onEach { result ->
            if (result.getOrNull() != null) {
                lastRefreshTime = Date()
            }
        }


    override fun readCard(): Flow<NfcReadState> {
        // Expiry is checked when readCard is called, not when the returned flow is collected.
        if (isSessionValid().not()) return flowOf(NfcReadState.Expired)

        return flow { coroutineScope {
        // The read is shared eagerly so that one repository read feeds all the derived streams. It
        // lives in the coroutineScope around emitAll, so cancelling the collector also stops the
        // read.
        val cardFlow = rceRepository.readCard().shareIn(
            scope = this,
            started = SharingStarted.Eagerly
        )
        val statusFlow: Flow<NfcReadState> = cardFlow
            .mapNotNull { (it.getOrNull() as? NfcOperationState.StatusChanged)?.statusCode }
            .map { statusCode ->
                systemRepository.takeIf { statusCode != NfcStatusCode.SEARCHING_FOR_CARD }?.notifyCardEvent()
                when (statusCode) {
                    NfcStatusCode.WRITING_TO_CARD -> NfcReadState.Writing()
                    NfcStatusCode.NFC_NOT_ACTIVATED -> NfcReadState.NfcNotActivated
                    NfcStatusCode.SEARCHING_FOR_CARD -> NfcReadState.SearchingForCard
                    NfcStatusCode.CONNECTED_TO_CARD -> NfcReadState.ConnectedToCard()
                    NfcStatusCode.NFC_INCOMPATIBLE_CARD -> NfcReadState.IncompatibleCard
                }
            }
        // Every successful element, status changes included, becomes CardRead, so CardRead can
        // appear several times in one read.
        val cardReadFlow: Flow<NfcReadState> = cardFlow
            .filter { it.isSuccess() }
            .map { NfcReadState.CardRead }

        // Only Completed states with a writingType start a media fetch, and flatMapLatest cancels
        // a fetch still running when a new completion arrives. replay = 1 lets both
        // mediaLoadedFlow and mediaFlow receive the latest result even if they subscribe late.
        val getMediaDetails = cardFlow
            .mapNotNull { (it.getOrNull() as? NfcOperationState.Completed)?.writingType }
            .flatMapLatest { rceRepository.getMediaDetails() }
            .onEach { systemRepository.notifyCardEvent() }
            .shareIn(
                scope = this,
                started = SharingStarted.Eagerly,
                replay = 1
            )
        val mediaLoadedFlow: Flow<NfcReadState> = getMediaDetails
            .filter { it.isSuccess() }
            .map { NfcReadState.MediaLoaded }
        val mediaFlow: Flow<NfcReadState> = getMediaDetails
            .mapNotNull { it.getOrNull() }
            .map { manager ->
                setMediaManager(manager)
                // setMediaManager runs before Media is emitted, so getMediaManager already returns
                // the new manager when a collector sees it.
                NfcReadState.Media(manager)
            }

        // flattenMerge interleaves the four streams, so the order of, for example, MediaLoaded and
        // Media is not fixed.
        emitAll(flowOf(statusFlow, cardReadFlow, mediaLoadedFlow, mediaFlow)
            .flattenMerge()
            .filter { active })
        } }
    }

    override fun setActive(isActive: Boolean) {
        active = isActive
        rceRepository.setActive(isActive)
    }

    /**
     * isConnected is sampled only when the repository emits, so a change in connectivity alone
     * produces no new value.
     */
    override fun isAvailable(): Flow<Boolean> =
        rceRepository.isAvailable().map { it && networkRepository.isConnected() }


    // TARIFF PART
    override fun getBasketCount(): Int = basketItemIds.size

    override fun deleteTariffFromBasket(): Flow<ApiResult<ResultDeleteItem>> {
        if (isSessionValid().not()) return flowOf(ApiResult.Error(NetworkError.Timeout))
        // Precondition: the basket holds at least one item, because last() throws on an empty
        // list.
        val tariffItemId = basketItemIds.last()
        // With no order yet, 0 is sent as the order id.
        return rceRepository.deleteTariffFromBasket(tariffItemId, orderId ?: 0)
            .onEach { tariffResult ->
                val deletedItemId = tariffResult.getOrNull()?.isDeleted
                val localTariffItem = getTariffItem()
                // isDeleted is used as the id of the removed item. The list changes only when that
                // id is in it, and the removal is tracked only while a tariff is set.
                if (deletedItemId != null && deletedItemId in basketItemIds && localTariffItem != null) {
                    analyticsRepository.trackRemoveFromBasket(localTariffItem.toAnalytics())
                    basketItemIds.remove(deletedItemId)
                }
            }
    }

    override fun addTariffToBasket(): Flow<ApiResult<ResultOrder>> {
        // The tariff is checked before the session, so a missing tariff reports Unknown even when
        // the session has expired.
        val localTariffItem =
            getTariffItem() ?: return flowOf(ApiResult.Error(NetworkError.Unknown))
        if (isSessionValid().not()) return flowOf(ApiResult.Error(NetworkError.Timeout))

        return rceRepository.addTariffToBasket(localTariffItem, orderId).onEach {
            val tariffResultData = it.getOrNull()
            if (tariffResultData != null) {
                analyticsRepository.trackAddToBasket(localTariffItem.toAnalytics())
                orderId = tariffResultData.orderId
                basketItemIds.add(tariffResultData.orderItemId)
            }
        }.flatMapLatest { orderResult ->
            rceRepository.tariffInfo(localTariffItem.id).onEach { apiResult ->
                val tariffItem = apiResult.getOrNull()

                if (tariffItem != null) {
                    setTariffItem(tariffItem)
                }
            }.map { orderResult }
        }
    }

    // PAYMENT PART
    override fun acceptPayment(payment: Payment): Flow<ApiResult<ResultPayment>> {
        val localOrderId = orderId
        return (if (localOrderId == null) flowOf(ApiResult.Error(NetworkError.Unknown))
        else rceRepository.acceptPayment(localOrderId, payment)).onEach {
            // Fires for every result, errors included; then the id string is "null".
            analyticsRepository.trackPurchase(it.getOrNull()?.orderId.toString())
        }
    }

    override fun getTariffItem(): ItemInfoWebApi? = tariffItem

    /**
     * For example, an amount of 250 with 3 basket items gives 750, and no tariff gives 0.
     */
    override fun getTotalAmount(): Int = getTariffItem()?.amount?.times(getBasketCount()) ?: 0

    override fun loadTariffInfo(tariffId: Int): Flow<ApiResult<ResultOrder>> {
        if (isSessionValid().not()) return flowOf(ApiResult.Error(NetworkError.Timeout))
        // Every emission of openSession clears the order, tariff and basket before the tariff
        // lookup.
        return rceRepository.openSession().onEach {
            orderId = null
            this.tariffId = null
            tariffItem = null
            basketItemIds = mutableListOf()
        }.flatMapLatest {
            rceRepository.tariffInfo(tariffId)
        }.onEach {
            // Tracked for every tariffInfo result, failures included.
            analyticsRepository.trackViewTariff()
            val tariff: ItemInfoWebApi? = it.getOrNull()
            if (tariff != null) {
                tariffItem = tariff
            }
        }.flatMapLatest {
            // Because tariffItem was cleared above, a failed tariff fetch makes this add emit an
            // Unknown error.
            addTariffToBasket()
        }
    }

    override fun getTariffId(): Int? {
        return tariffId
    }

    override fun getPaymentUrl(): Flow<ApiResult<HostedCheckoutsResponse>> =
        worldlineRepository.createHostedCheckout(
            orderId?.toString() ?: "",
            getTotalAmount()
        ).onEach { if (it is ApiResult.Success) {
            hostedCheckoutId = it.data.hostedCheckoutId
            analyticsRepository.trackBeginCheckout()
        }
        }

    override fun setTariffId(tariffId: Int?) {
        this.tariffId = tariffId
    }

    override fun fetchPaymentStatus(id: String) =
        worldlineRepository.getHostedCheckout(id)

    override fun updateOrderStatus(status: NewStatus): Flow<ApiResult<Int>> {
        val localOrderId = orderId
        return when {
            // The order check comes first, so a missing order reports ResourceNotFound even when
            // the session has also expired.
            localOrderId == null -> flowOf(ApiResult.Error(NetworkError.ResourceNotFound))
            isSessionValid().not() -> flowOf(ApiResult.Error(NetworkError.Timeout))
            else -> rceRepository.updateOrderStatus(localOrderId, status)
        }
    }

    override fun getMediaManager(): MediaManager? {
        return mediaManager
    }

}
