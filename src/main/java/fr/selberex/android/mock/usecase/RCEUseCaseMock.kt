/*
 * Stands in for the checkout use case with fixed results: most flow-returning calls emit one
 * prebuilt ApiResult, and recharge, getPaymentDetails and processPayment ignore their arguments. A
 * mutable item count, starting at 1, is shared. The add and delete tariff flows change it each
 * time they are collected, and getItemCount and getTotalPrice read it. The hostedPayment flag
 * drives both the boolean flow and whether the hosted checkout flow emits anything. The
 * constructor state is exposed as a state flow that never changes.
 */
package fr.selberex.android.mock.usecase

import checkout.RceUseCase
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType
import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import fr.selberex.android.usecase.UseCaseState2
import mocks.PaymentDetailsFactory
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * Fake RCE use case returning canned results.
 */
class RCEUseCaseMock(
    state: UseCaseState2 = UseCaseState2.Ready(MediaManager()),
    private val hostedPayment: Boolean = true,
    private var itemInfo: ItemInfoWebApi? = null,
    private val mediaManager: MediaManager? = null,
    private val acceptPayment: ApiResult<*> = ApiResult.Success(
        data = ResultPayment(123, arrayOf())
    ),
    private var enabled: Boolean = true
) : RceUseCase {

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun getQuantity(): Int = quantity

    private var orderStatus = NewStatus.InBasket
    fun setOrderStatus(status: NewStatus) {
        orderStatus = status
    }

    /**
     * Starts at 1, so until a tariff flow is collected getItemCount is 1 and getTotalPrice equals
     * the item amount.
     */
    private var quantity = 1

    /**
     * Only the read-only view is kept and no mutable reference survives, so every collector sees
     * the constructor's state for the mock's whole life.
     */
    private val stateFlow: StateFlow<UseCaseState2> =
        MutableStateFlow<UseCaseState2>(state).asStateFlow()

    /**
     * Cold flow: the increment runs on every collection, not at construction, so collecting it
     * twice from the default count of 1 leaves 3.
     */
    private val addTariffToBasket = flow {
        setQuantity(getQuantity() + 1)
        emit(
            ApiResult.Success(
                ResultOrder(
                    0,
                    0,
                    false,
                    ItemCategory.Loading
                )
            )
        )
    }

    /**
     * Each collection lowers the count by one before emitting, so from the default 1 a single
     * collection leaves 0.
     */
    private val deleteTariffFromBasket = flow {
        setQuantity(getQuantity() - 1)
        emit(
            ApiResult.Success(
                ResultDeleteItem(1)
            )
        )
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getHostedPaymentFlow(): Flow<Boolean> = flowOf(hostedPayment)


    /**
     * Ignores count and always emits one successful recharge order.
     */
    override fun recharge(count: Int): Flow<ApiResult<*>> {
        return flowOf(
            ApiResult.Success(
                data = ResultOrder(
                    1, 1, true,
                    category = ItemCategory.Recharge,
                    resources = arrayOf()
                )
            )
        )
    }

    override fun getSuccessFlow(): Flow<ApiResult<*>> = flowOf(ApiResult.Success("success"))

    /**
     * Always reports 0, and setStatusCode below stores nothing, so a value set there never comes
     * back here.
     */
    override fun getStatusCode(): Int? {
        return 0
    }

    override fun setStatusCode(statusCode: Int?) {}

    override fun getItemCount(): Int = quantity

    /**
     * Count times the item's amount, with a missing item or amount counted as 0; for example 3
     * items at 250 give 750.
     */
    override fun getTotalPrice(): Int = getItemCount().times(getItemInfo()?.amount?:0)

    override fun getHostedCheckout(): Flow<ApiResult<*>> {
        // With hosted payment off, the returned flow completes without emitting, so collectors
        // receive no result at all.
        return if (hostedPayment) {
            flowOf(
                ApiResult.Success(
                    HostedCheckoutsResponse(
                        returnMac = "returnMac",
                        hostedCheckoutId = "hostedCheckoutId",
                        merchantReference = "merchantReference",
                        redirectUrl = "redirectUrl",
                        partialRedirectUrl = "partialRedirectUrl",
                        error = null
                    )
                )
            )
        } else
            flowOf()
    }

    /**
     * Returns the same cold flow each time, so the count changes only when a caller collects it.
     */
    override fun getAddTariffFlow(): Flow<ApiResult<*>> = addTariffToBasket

    override fun getDeleteTariffFlow(): Flow<ApiResult<*>> = deleteTariffFromBasket

    override fun getItemInfo(): ItemInfoWebApi? = itemInfo


    override fun getPaymentDetails(id: String): Flow<ApiResult<*>> {
        return flowOf(ApiResult.Success(data = PaymentDetailsFactory.create(PaymentDetailsResponse)))
    }


    override fun getStateFlow(): StateFlow<UseCaseState2> = stateFlow

    /**
     * The status is recorded only when the flow is collected, and then the result 1 is emitted.
     */
    override fun updateStatusOrder(status: NewStatus): Flow<ApiResult<*>> = flow {
        setOrderStatus(status)
        emit(ApiResult.Success(data = 1))
    }

    override fun getMediaManager(): MediaManager? = mediaManager
    /**
     * Emits the constructor's acceptPayment whatever payment is passed, so the outcome is fixed
     * when the mock is built.
     */
    override fun processPayment(payment: Payment): Flow<ApiResult<*>> = flowOf(acceptPayment)

}
