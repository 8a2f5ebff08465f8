/*
 * Maps typed arguments onto SalesWebService endpoints. Most methods flatten a ContextWebApi and
 * media identifiers into a query map whose keys are dotted paths under a request-specific prefix.
 * askOperation and remoteLoadOperation instead wrap their arguments in one request object sent as
 * the body. The types chain: getDeliverableItems yields PendingOperation values that askOperation
 * accepts, and askOperation yields the MediaOperationParameters that getOperationReport and
 * remoteLoadOperation consume.
 */
package eu.zensarel.rceandroidlibrary.salesrequests

import retrofit2.Call

import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OperationMediaType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RemoteLoadOperationRequest
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAskOperation
import eu.zensarel.rceandroidlibrary.library.webservice.entities.rlMessageClientType
import eu.zensarel.rceandroidlibrary.salesapi.SalesWebService
import eu.zensarel.rceandroidlibrary.shared.entities.standard.ContextWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaType
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

/**
 * This class turns method arguments into calls on SalesWebService. It returns the Call unexecuted
 * and typed as Call<*>, so callers must know the concrete element type for each method when they
 * read the response.
 */
class SalesRequestBuilder(val salesGatewayInterface: SalesWebService) {

    /**
     * Keys are dotted paths under the prefix requestSaleableItems; the six contextWebApi entries
     * repeat in every query method here, each under that method's own prefix.
     */
    fun getSaleableItems(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int,
        mediaType: MediaType,
        productTypes: Array<String>
    ) : Call<*> {
        // accessType, accessMode and salesMode are sent as their description, while mediaType is
        // passed as the enum itself and so reaches the query string as whatever its toString
        // returns. productTypes is flattened to one comma-joined value, so arrayOf("A", "B")
        // becomes "A,B".
        return salesGatewayInterface.getSaleableItems(
            hashMapOf(
                "requestSaleableItems.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestSaleableItems.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestSaleableItems.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestSaleableItems.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestSaleableItems.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestSaleableItems.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestSaleableItems.mediaSerialNumber" to mediaSerialNumber,
                "requestSaleableItems.mediaUnicityId" to mediaUnicityId,
                "requestSaleableItems.mediaType" to mediaType,
                "requestSaleableItems.productTypes" to productTypes.joinToString(",")
            )
        )
    }

    /**
     * Calls the details endpoint for one item; the keys match getSaleableItems apart from the
     * prefix, with itemId in place of productTypes.
     */
    fun getSaleableItemsInfo(
        contextWebApi: ContextWebApi,
        itemId: Int,
        mediaSerialNumber: String,
        mediaUnicityId: Int,
        mediaType: MediaType
    ) : Call<*> {
        return salesGatewayInterface.getSaleableItemsDetails(
            hashMapOf(
                "requestSaleableItemsInfo.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestSaleableItemsInfo.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestSaleableItemsInfo.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestSaleableItemsInfo.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestSaleableItemsInfo.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestSaleableItemsInfo.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestSaleableItemsInfo.mediaSerialNumber" to mediaSerialNumber,
                "requestSaleableItemsInfo.mediaUnicityId" to mediaUnicityId,
                "requestSaleableItemsInfo.mediaType" to mediaType,
                "requestSaleableItemsInfo.itemId" to itemId
            )
        )
    }

    /**
     * Keys are sent exactly as written, so the lowercase i in requestDeliverableitems reaches the
     * server unchanged.
     */
    fun getDeliverableItems(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int,
        mediaType: MediaType
    ) : Call<*> {
        // mediaUnicityId is converted to a String here while getSaleableItems passes the Int; both
        // reach the query string as the same decimal text, because Retrofit applies toString to
        // map values by default.
        return salesGatewayInterface.getDeliverableItems(
            hashMapOf(
                "requestDeliverableitems.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestDeliverableitems.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestDeliverableitems.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestDeliverableitems.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestDeliverableitems.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestDeliverableitems.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestDeliverableitems.mediaSerialNumber" to mediaSerialNumber,
                "requestDeliverableitems.mediaUnicityId" to mediaUnicityId.toString(),
                "requestDeliverableitems.mediaType" to mediaType
            )
        )
    }

    /**
     * Of the MediaOperationParameters, only operationId is sent, nested under
     * mediaOperationReportInfo.parameters; operationMediaType is sent as its enum constant name
     * rather than a description.
     */
    fun getOperationReport(
        contextWebApi: ContextWebApi,
        mediaOperationParameter: MediaOperationParameters,
        operationMediaType: OperationMediaType
    ) : Call<*> {
        return salesGatewayInterface.getOperationReport(
            hashMapOf(
                "requestGetOperation.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestGetOperation.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestGetOperation.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestGetOperation.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestGetOperation.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestGetOperation.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestGetOperation.mediaOperationReportInfo.parameters.operationId" to mediaOperationParameter.operationId,
                "requestGetOperation.mediaOperationReportInfo.operationMediaType" to operationMediaType.name
            )
        )
    }

    /**
     * The filter flags are fixed: sales, reload, pending operations and media-and-contract are on,
     * and after-sale is off, so callers cannot change what the media manager view includes.
     */
    fun getManagerMedia(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int
    ) : Call<*> {
        return salesGatewayInterface.getManagerMediasDetails(
            hashMapOf(
                "requestManagerMediaWebApi.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestManagerMediaWebApi.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestManagerMediaWebApi.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestManagerMediaWebApi.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestManagerMediaWebApi.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestManagerMediaWebApi.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestManagerMediaWebApi.mediaSerialNumber" to mediaSerialNumber,
                "requestManagerMediaWebApi.mediaUnicityId" to mediaUnicityId,
                "requestManagerMediaWebApi.isFilterSalesEnable" to true,
                "requestManagerMediaWebApi.isFilterReloadEnable" to true,
                "requestManagerMediaWebApi.isFilterPendingOperationsEnable" to true,
                "requestManagerMediaWebApi.isFilterAfterSaleEnable" to false,
                "requestManagerMediaWebApi.isFilterMediaAndContract" to true
            )
        )
    }

    /**
     * Sends a DELETE whose parameters all travel in the query string under the requestClearWebApi
     * prefix.
     */
    fun clearBasket(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int
    ) : Call<*> {
        return salesGatewayInterface.clearBasket(
            hashMapOf(
                "requestClearWebApi.contextWebApi.accessType" to contextWebApi.accessType.description,
                "requestClearWebApi.contextWebApi.cultureName" to contextWebApi.cultureName,
                "requestClearWebApi.contextWebApi.sessionId" to contextWebApi.sessionId,
                "requestClearWebApi.contextWebApi.accessMode" to contextWebApi.accessMode.description,
                "requestClearWebApi.contextWebApi.salesMode" to contextWebApi.salesMode.description,
                "requestClearWebApi.contextWebApi.equipmentReference" to contextWebApi.equipmentReference,
                "requestClearWebApi.mediaSerialNumber" to mediaSerialNumber,
                "requestClearWebApi.mediaUnicityId" to mediaUnicityId.toString()
            )
        )
    }

    /**
     * Unlike the query-map methods, this builds a single RequestAskOperation and sends it as the
     * body.
     */
    fun askOperation(
        contextWebApi: ContextWebApi,
        mediaSerialNumber: String,
        mediaUnicityId: Int,
        operationMediaType: OperationMediaType,
        operations: Array<PendingOperation>?
    ): Call<*> {
        // A null operations array is replaced by an empty one, so the request always carries an
        // array. mediaType is fixed to MediaType.Csc, because this method takes no media type
        // argument.
        val requestAskOperation = RequestAskOperation(
            operationMediaType = operationMediaType,
            ContextWebApi = contextWebApi,
            pendingOperation = operations ?: arrayOf(),
            mediaSerialNumber = mediaSerialNumber,
            mediaUnicity = mediaUnicityId,
            mediaType =  MediaType.Csc
        )

        return salesGatewayInterface.askOperation(requestAskOperation)
    }

    /**
     * Wraps the context, the operation parameters and the client message unchanged into one
     * RemoteLoadOperationRequest body.
     */
    fun remoteLoadOperation(
        contextWebApi: ContextWebApi,
        mediaOperationParameter: MediaOperationParameters,
        rlMessageClient: rlMessageClientType
    ): Call<*> {
        // The whole MediaOperationParameters object is forwarded as MediaOperationParameters,
        // unlike getOperationReport, which sends only its operationId.
        return salesGatewayInterface.remoteLoadOperation(RemoteLoadOperationRequest(
            ContextWebApi = contextWebApi,
            MediaOperationParameters = mediaOperationParameter,
            RLMessageClient = rlMessageClient
        ))
    }
}
