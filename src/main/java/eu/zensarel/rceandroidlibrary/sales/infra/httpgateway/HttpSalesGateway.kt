/*
 * Turns sales operations into calls on the injected SalesGatewayInterface and hands back the
 * retrofit Call it returns, without calling execute or enqueue. Callers decide when the request
 * runs and how its response is handled. Methods build their input in one of two ways: some wrap
 * the arguments in a request object such as RequestAddItem, while others flatten the ContextWebApi
 * and media fields into a map whose keys carry a request-name prefix, such as
 * "requestSaleableItems.mediaSerialNumber". The class keeps no state beyond the interface, so the
 * methods are independent and need no call order.
 */
package eu.zensarel.rceandroidlibrary.sales.infra.httpgateway

import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OrderWebApi
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RLMessageServerType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RemoteLoadOperationRequest
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAcceptPayment
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAddItem
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAskOperation
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestDeleteItem
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestGetBasketWebApi
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestGetOrderWebApi
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestUpdateStatusOrder
import eu.zensarel.rceandroidlibrary.library.webservice.entities.Supports
import eu.zensarel.rceandroidlibrary.library.webservice.entities.rlMessageClientType
import eu.zensarel.rceandroidlibrary.sales.domain.gatewayinterface.SalesGatewayInterface
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultBasket
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

import retrofit2.Call

/**
 * The only field is the injected interface, so every result comes straight from one interface
 * call. Nothing is cached or retried here.
 */
class HttpSalesGateway(private val salesGatewayInterface: SalesGatewayInterface) {

    /**
     * Passes orderId and distributionOfPayments by name, so the constructor's own parameter order
     * does not matter for them. The context stays positional. The payment array is passed through
     * as given, including when it is empty.
     */
    fun acceptPayment(
        contextWebApi: ContextWebApi,
        orderId: Int,
        distributionOfPayments: Array<Payment>
    ): Call<ResultPayment> {
        // The second constructor parameter keeps its default value
        return salesGatewayInterface.acceptPayment(
            RequestAcceptPayment(
                contextWebApi,
                orderId = orderId,
                distributionOfPayments = distributionOfPayments
            )
        )
    }


    /**
     * Unlike this method's own parameter list, the arguments go to RequestAddItem positionally in
     * the order context, email, itemInfo, serial, unicity, type, orderId, relativeUserCode,
     * userCode. Reordering either list must keep that sequence matched to the constructor. The
     * nullable email, orderId, relativeUserCode and userCode are forwarded unchanged, so null
     * reaches the request object.
     */
    fun addItemToBasket(
        contextWebApi: ContextWebApi,
        itemInfo: ItemInfoWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        mediaType: MediaType,
        email: String?,
        orderId: Int?,
        relativeUserCode: String?,
        userCode: String?
    ): Call<ResultOrder> {
        return salesGatewayInterface.addItemInBasket(
            RequestAddItem(
                contextWebApi,
                email,
                itemInfo,
                mediaSerialNumber,
                mediaUnicity,
                mediaType,
                orderId,
                relativeUserCode,
                userCode
            )
        )
    }


    /**
     * Sends a flat map instead of a request object. Every key starts with "requestClearWebApi.",
     * and the enum-typed context fields are sent by their description. mediaUnicity is converted
     * to text, so 7 becomes "7". Keys and prefixes must stay exactly as written, because the map
     * is the whole request content.
     */
    fun clearBasket(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int
    ): Call<ResultBasket> {
        return salesGatewayInterface.clearBasket(
            mapOf(
                Pair("requestClearWebApi.contextWebApi.accessType", contextWebApi.accessType.description),
                Pair("requestClearWebApi.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestClearWebApi.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestClearWebApi.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestClearWebApi.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair("requestClearWebApi.contextWebApi.equipmentReference", contextWebApi.equipmentReference),
                Pair("requestClearWebApi.mediaSerialNumber", mediaSerialNumber),
                Pair("requestClearWebApi.mediaUnicityId", mediaUnicity.toString()),
            )
        )
    }


    /**
     * orderItemId and orderId are both Int and are passed positionally, so swapping them still
     * compiles but sends the wrong ids. The constructor expects the item id before the order id.
     */
    fun deleteitemToBasket(
        contextWebApi: ContextWebApi,
        orderItemId: Int,
        orderId: Int
    ): Call<ResultDeleteItem> {
        return salesGatewayInterface.deleteItemInBasket(
            RequestDeleteItem(
                contextWebApi,
                orderItemId,
                orderId
            )
        )
    }

    /**
     * Uses the "requestDeliverableitems." prefix, and mediaUnicity is converted to a string as in
     * clearBasket. mediaType is put into the map as the MediaType value itself, not its
     * description or name. Its text form therefore comes from however the interface converts map
     * values.
     */
    fun deliverableItems(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        mediaType: MediaType
    ): Call<Array<PendingOperation>> {
        return salesGatewayInterface.getSalesDeliverableItems(
            mapOf(
                Pair("requestDeliverableitems.contextWebApi.accessType", contextWebApi.accessType.description),
                Pair("requestDeliverableitems.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestDeliverableitems.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestDeliverableitems.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestDeliverableitems.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair("requestDeliverableitems.contextWebApi.equipmentReference", contextWebApi.equipmentReference),
                Pair("requestDeliverableitems.mediaSerialNumber", mediaSerialNumber),
                Pair("requestDeliverableitems.mediaUnicityId", mediaUnicity.toString()),
                Pair("requestDeliverableitems.mediaType", mediaType)
            )
        )
    }

    /**
     * A null pendingOperation is replaced by an empty array, so the request object never holds
     * null there. The media type is fixed to MediaType.Csc whatever the caller has. Note that
     * operationMediaType is the first constructor argument, ahead of the context.
     */
    fun getAskOperation(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        operationMediaType: OperationMediaType,
        pendingOperation: Array<PendingOperation>?
    ): Call<MediaOperationParameters> {
        return salesGatewayInterface.askOperation(
            RequestAskOperation(
                operationMediaType,
                contextWebApi,
                mediaSerialNumber,
                mediaUnicity,
                pendingOperation ?: emptyArray(),
                MediaType.Csc
            )
        )
    }

    /**
     * Calls the interface's getSalesOrders with a RequestGetBasketWebApi, whereas the
     * getSalesOrders method below sends a RequestGetOrderWebApi. The basket and the order lookup
     * differ only in that request type and return the same OrderWebApi shape. userCode is non-null
     * here.
     */
    fun getBasket(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        userCode: String
    ): Call<OrderWebApi> {
        return salesGatewayInterface.getSalesOrders(
            RequestGetBasketWebApi(
                contextWebApi,
                mediaSerialNumber,
                mediaUnicity,
                userCode
            )
        )
    }

    /**
     * With the defaults, the sales, reload, pending-operation and media-and-contract filters are
     * on and the after-sale filter is off. Unlike clearBasket, mediaUnicity and the five Booleans
     * go into the map as raw values, not strings. The pending-operation key is spelled
     * "isFilterPendingOperationsEnable", with a plural that the parameter name lacks, and it must
     * keep that spelling.
     */
    fun getManagerMediaDetails(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        isFilterSalesEnable: Boolean = true,
        isFilterReloadEnable: Boolean = true,
        isFilterPendingOperationEnable: Boolean = true,
        isFilterAfterSaleEnable: Boolean = false,
        isFilterMediaAndContract: Boolean = true
    ): Call<MediaManager> {
        return salesGatewayInterface.getSalesManagerMediasDetails(
            mapOf(
                Pair(
                    "requestManagerMediaWebApi.contextWebApi.accessType",
                    contextWebApi.accessType.description
                ),
                Pair("requestManagerMediaWebApi.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestManagerMediaWebApi.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestManagerMediaWebApi.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestManagerMediaWebApi.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair(
                    "requestManagerMediaWebApi.contextWebApi.equipmentReference",
                    contextWebApi.equipmentReference
                ),
                Pair("requestManagerMediaWebApi.mediaSerialNumber", mediaSerialNumber),
                Pair("requestManagerMediaWebApi.mediaUnicityId", mediaUnicity),
                Pair("requestManagerMediaWebApi.isFilterSalesEnable", isFilterSalesEnable),
                Pair("requestManagerMediaWebApi.isFilterReloadEnable", isFilterReloadEnable),
                Pair("requestManagerMediaWebApi.isFilterPendingOperationsEnable", isFilterPendingOperationEnable),
                Pair("requestManagerMediaWebApi.isFilterAfterSaleEnable", isFilterAfterSaleEnable),
                Pair("requestManagerMediaWebApi.isFilterMediaAndContract", isFilterMediaAndContract)
            )
        )
    }


    /**
     * Only operationId is read from MediaOperationParameters; its other fields are not sent.
     * operationMediaType is sent by its enum name, while the context enums use their description.
     * Changing either choice changes the text the map carries.
     */
    fun getOperationReport(
        contextWebApi: ContextWebApi,
        mediaOperationParameter: MediaOperationParameters,
        operationMediaType: OperationMediaType
    ): Call<OperationMediaResult> {
        return salesGatewayInterface.getOperationReport(
            mapOf(
                Pair(
                    "requestGetOperation.contextWebApi.accessType",
                    contextWebApi.accessType.description
                ),
                Pair("requestGetOperation.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestGetOperation.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestGetOperation.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestGetOperation.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair("requestGetOperation.contextWebApi.equipmentReference", contextWebApi.equipmentReference),
                Pair("requestGetOperation.mediaOperationReportInfo.parameters.operationId", mediaOperationParameter.operationId),
                Pair("requestGetOperation.mediaOperationReportInfo.operationMediaType", operationMediaType.name)
            )
        )
    }



    /**
     * Selects orders by a supports array and userCode, wrapped in RequestGetOrderWebApi. It shares
     * the interface method with getBasket.
     */
    fun getSalesOrders(
        contextWebApi: ContextWebApi,
        supports: Array<Supports>,
        userCode: String
    ): Call<OrderWebApi> {
        return salesGatewayInterface.getSalesOrders(
            RequestGetOrderWebApi(
                contextWebApi,
                supports,
                userCode
            )
        )
    }

    /**
     * productTypes is joined with commas into a single value, so ["A", "B"] becomes "A,B".
     * mediaUnicity and mediaType go into the map as raw values under the "requestSaleableItems."
     * prefix.
     */
    fun getSalesSaleableItems(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        mediaType: MediaType,
        productTypes: Array<String>
    ): Call<Array<ItemWebApi>> {
        return salesGatewayInterface.getSalesSaleableItems(
            mapOf(
                Pair("requestSaleableItems.contextWebApi.accessType", contextWebApi.accessType.description),
                Pair("requestSaleableItems.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestSaleableItems.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestSaleableItems.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestSaleableItems.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair("requestSaleableItems.contextWebApi.equipmentReference", contextWebApi.equipmentReference),
                Pair("requestSaleableItems.mediaSerialNumber", mediaSerialNumber),
                Pair("requestSaleableItems.mediaUnicityId", mediaUnicity),
                Pair("requestSaleableItems.mediaType", mediaType),
                Pair("requestSaleableItems.productTypes", productTypes.joinToString(","))
            )
        )
    }

    /**
     * Same context and media keys as getSalesSaleableItems, but under the
     * "requestSaleableItemsInfo." prefix. It adds the numeric itemId instead of product types, and
     * every item is passed as the raw value.
     */
    fun getSalesSaleableItemsDetail(
        contextWebApi: ContextWebApi,
        itemId: Int,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        mediaType: MediaType
    ): Call<Array<ItemInfoWebApi>> {
        return salesGatewayInterface.getSalesSaleableItemsDetails(
            mapOf(
                Pair(
                    "requestSaleableItemsInfo.contextWebApi.accessType",
                    contextWebApi.accessType.description
                ),
                Pair("requestSaleableItemsInfo.contextWebApi.cultureName", contextWebApi.cultureName),
                Pair("requestSaleableItemsInfo.contextWebApi.sessionId", contextWebApi.sessionId),
                Pair("requestSaleableItemsInfo.contextWebApi.accessMode", contextWebApi.accessMode.description),
                Pair("requestSaleableItemsInfo.contextWebApi.salesMode", contextWebApi.salesMode.description),
                Pair(
                    "requestSaleableItemsInfo.contextWebApi.equipmentReference",
                    contextWebApi.equipmentReference
                ),
                Pair("requestSaleableItemsInfo.mediaSerialNumber", mediaSerialNumber),
                Pair("requestSaleableItemsInfo.mediaUnicityId", mediaUnicity),
                Pair("requestSaleableItemsInfo.mediaType", mediaType),
                Pair("requestSaleableItemsInfo.itemId", itemId)
            )
        )
    }


    /**
     * Delegates with identical arguments, so it returns exactly what getSalesSaleableItems returns
     * for the same input. Any change to the saleable-items map also changes this method.
     */
    fun getTariffListRequest(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicity: Int,
        mediaType: MediaType,
        productTypes: Array<String>
    ): Call<Array<ItemWebApi>> {
        return getSalesSaleableItems(contextWebApi, mediaSerialNumber, mediaUnicity, mediaType, productTypes)
    }

    /**
     * The request object takes context, then the operation parameters, then the client message,
     * which is not the order of this method's parameters. The remote-load exchange returns an
     * RLMessageServerType.
     */
    fun remoteLoading(
        contextWebApi: ContextWebApi,
        rlMessageClient: rlMessageClientType,
        mediaOperationParameter: MediaOperationParameters
    ): Call<RLMessageServerType> {
        return salesGatewayInterface.salesRemoteLoadingOperation(
            RemoteLoadOperationRequest(
                contextWebApi,
                mediaOperationParameter,
                rlMessageClient
            )
        )
    }

    /**
     * Sends the order id and new status positionally in a RequestUpdateStatusOrder. The response
     * body is typed as a single Int.
     */
    fun updateStatusOrder(
        contextWebApi: ContextWebApi,
        orderId: Int,
        newStatus: NewStatus
    ): Call<Int> {
        return salesGatewayInterface.updateOrderStatus(
            RequestUpdateStatusOrder(
                contextWebApi,
                orderId,
                newStatus
            )
        )
    }
}
