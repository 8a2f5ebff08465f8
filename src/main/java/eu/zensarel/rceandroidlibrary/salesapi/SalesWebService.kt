/*
 * Declares the Retrofit endpoints of the sales web service; their paths are relative, so they
 * resolve against the base URL of the Retrofit instance that builds the client. The GET endpoints
 * and clearBasket take their arguments as query parameters built from a map, while the other
 * endpoints send one request object as the body. Every endpoint asks for JSON through its accept
 * header and returns a Call that sends nothing until execute or enqueue is invoked on it.
 */
package eu.zensarel.rceandroidlibrary.salesapi

import retrofit2.Call

import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RLMessageServerType
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RemoteLoadOperationRequest
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAcceptPayment
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAddItem
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestAskOperation
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestDeleteItem
import eu.zensarel.rceandroidlibrary.library.webservice.entities.RequestUpdateStatusOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultBasket
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultDeleteItem
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.MediaManager
import eu.zensarel.rceandroidlibrary.shared.entities.support.OperationMediaResult
import eu.zensarel.rceandroidlibrary.shared.entities.support.PendingOperation

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap

/**
 * méthodes mode web-api du Web-Service de vente
 */
interface SalesWebService {

    /**
     * Each map entry becomes one query parameter whose value is written with toString by default;
     * Retrofit rejects a null value in a query map, so every entry must be non-null.
     */
    @GET("sales/saleableitems")
    @Headers("accept: application/json")
    fun getSaleableItems(@QueryMap data: HashMap<String, Any>) : Call<Array<ItemWebApi>>

    /**
     * Same query-map scheme as getSaleableItems; the response is read as an array of
     * ItemInfoWebApi.
     */
    @GET("sales/saleableitemsdetails")
    @Headers("accept: application/json")
    fun getSaleableItemsDetails(@QueryMap data: HashMap<String, Any>) : Call<Array<ItemInfoWebApi>>

    /**
     * Its PendingOperation array has the element type that SalesRequestBuilder.askOperation takes
     * as its operations argument.
     */
    @GET("sales/deliverableitems")
    @Headers("accept: application/json")
    fun getDeliverableItems(@QueryMap data: HashMap<String, Any>) : Call<Array<PendingOperation>>

    /**
     * Answered with a single OperationMediaResult object rather than an array.
     */
    @GET("sales/operationreport")
    @Headers("accept: application/json")
    fun getOperationReport(@QueryMap data: HashMap<String, Any>) : Call<OperationMediaResult>

    @GET("sales/managermediasdetails")
    @Headers("accept: application/json")
    fun getManagerMediasDetails(@QueryMap data: HashMap<String, Any>) : Call<MediaManager>

    /**
     * A DELETE with no body, so every argument travels in the query string, as with the GET
     * endpoints.
     */
    @HTTP(method = "DELETE", path = "sales/clearbasket", hasBody = false)
    @Headers("accept: application/json")
    fun clearBasket(@QueryMap data: HashMap<String, Any>) : Call<ResultBasket>

    /**
     * The request object is written as the body by the converter of the Retrofit instance; no
     * query parameters are added.
     */
    @POST("sales/additem")
    @Headers("accept: application/json")
    fun addItem(@Body data: RequestAddItem) : Call<ResultOrder>

    @PUT("sales/deleteitem")
    @Headers("accept: application/json")
    fun deleteItem(@Body data: RequestDeleteItem) : Call<ResultDeleteItem>

    /**
     * The response body is read as a bare integer, not as an object.
     */
    @PUT("sales/updateorderstatus")
    @Headers("accept: application/json")
    fun updateStatusOrder(@Body data: RequestUpdateStatusOrder) : Call<Int>

    @POST("sales/acceptpayment")
    @Headers("accept: application/json")
    fun acceptPayment(@Body data: RequestAcceptPayment) : Call<ResultPayment>

    /**
     * Returns the MediaOperationParameters that getOperationReport and remoteLoadOperation in
     * SalesRequestBuilder take as input.
     */
    @POST("sales/askoperation")
    @Headers("accept: application/json")
    fun askOperation(@Body data: RequestAskOperation) : Call<MediaOperationParameters>

    @POST("sales/remoteloadingoperation")
    @Headers("accept: application/json")
    fun remoteLoadOperation(@Body data: RemoteLoadOperationRequest) : Call<RLMessageServerType>

}
