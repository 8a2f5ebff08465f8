/*
 * Declares the Retrofit endpoints for sales: basket edits, payment, order status changes, remote
 * loading and media operation requests, plus GET routes that sync items, media details, orders,
 * reports and basket contents. Each method returns a Call that has not run yet, and nothing is
 * sent until the caller runs execute or enqueue on it. Every route sends an accept header asking
 * for JSON. Paths have no leading slash, so they resolve against the Retrofit base URL. Request
 * bodies and responses go through whatever converter that Retrofit instance is built with.
 */
package eu.zensarel.rceandroidlibrary.sales.domain.gatewayinterface

import eu.zensarel.rceandroidlibrary.library.webservice.entities.MediaOperationParameters
import eu.zensarel.rceandroidlibrary.library.webservice.entities.OrderWebApi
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
import java.util.HashMap
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SalesGatewayInterface {

    /**
     * The spread passes a one-element array to the headers value of the annotation.
     */
    @Headers( *["accept: application/json"]
    )
    @PUT("sales/deleteitem")
    fun deleteItemInBasket(@Body requestDeleteItem: RequestDeleteItem): Call<ResultDeleteItem>

    @Headers( *["accept: application/json"]
    )
    @POST("sales/acceptpayment")
    fun acceptPayment(@Body requestAcceptPayment: RequestAcceptPayment): Call<ResultPayment>

    /**
     * DELETE is declared with hasBody = false, so all input goes in the query string built from
     * the map entries.
     */
    @HTTP(method = "DELETE", path = "sales/clearbasket", hasBody = false)
    @Headers( *["accept: application/json"]
    )
    /**
     * Retrofit rejects a null map, or a null key or value inside it, when it builds the request.
     */
    fun clearBasket(@QueryMap data: HashMap<String?, Any?>?): Call<ResultBasket>

    @Headers( *["accept: application/json"]
    )
    /**
     * Adding an item returns the resulting order rather than the basket.
     */
    @POST("sales/additem")
    fun addItemInBasket(@Body requestAddItem: RequestAddItem): Call<ResultOrder>


    @Headers( *["accept: application/json"]
    )
    @PUT("sales/updateorderstatus")
    fun updateOrderStatus(@Body requestUpdateStatusOrder: RequestUpdateStatusOrder): Call<Int?>?


    @Headers( *["accept: application/json"]
    )
    /**
     * Sends a remote loading request in the body. The reply is mapped to RLMessageServerType.
     */
    @POST("sales/remoteloadingoperation")
    fun salesRemoteLoadingOperation(@Body remoteLoadOperationRequest: RemoteLoadOperationRequest): Call<RLMessageServerType?>

    /******************************** Sales routes **********************************/

    @Headers( *["accept: application/json"]
    )
    @POST("sales/askoperation")
    fun askOperation(@Body requestAskOperation: RequestAskOperation?): Call<MediaOperationParameters?>?


    /*** sync saleable offering items   */
    @Headers( *["accept: application/json"]
    )
    /**
     * The response is expected to be a JSON array, which the converter maps to an Array of
     * ItemWebApi.
     */
    @GET("sales/saleableitems")

    fun getSalesSaleableItems(@QueryMap data: HashMap<String?, Any?>?): Call<Array<ItemWebApi>>

    /*** sync manager media details   */
    @Headers( *["accept: application/json"]
    )
    @GET("sales/managermediasdetails")

    fun getSalesManagerMediasDetails(@QueryMap data: HashMap<String?, Any?>?): Call<MediaManager?>

    /*** sync order   */
    @Headers( *["accept: application/json"]
    )
    /**
     * The single request value is turned into a string for the request query parameter. A null
     * value leaves the parameter out.
     */
    @GET("sales/orders")

    fun getSalesOrders(@Query("request") request: Any?): Call<OrderWebApi?>


    /*** sync operations report   */
    @Headers( *["accept: application/json"]
    )
    /**
     * Query map entries select which report comes back as an OperationMediaResult.
     */
    @GET("sales/operationreport")

    fun getOperationReport(@QueryMap data: HashMap<String?, Any?>?): Call<OperationMediaResult?>

    /*** sync sales in basket   */
    @Headers( *["accept: application/json"]
    )
    /**
     * The basket comes back as a String, so the converter must be able to produce a String. Any
     * parsing of the basket is left to the caller.
     */
    @GET("sales/getbasket")

    fun getSalesInBasket(@QueryMap data: HashMap<String?, Any?>?): Call<String?>


    /*** sync deliverable offering items   */
    @Headers( *["accept: application/json"]
    )
    /**
     * Deliverable items are returned as PendingOperation entries rather than item records.
     */
    @GET("sales/deliverableitems")

    fun getSalesDeliverableItems(
        @QueryMap data: HashMap<String?, Any?>?
    ): Call<Array<PendingOperation>>

    @Headers( *["accept: application/json"]
    )
    /**
     * Returns ItemInfoWebApi details, which complete the ItemWebApi list from sales/saleableitems.
     */
    @GET("sales/saleableitemsdetails")

    fun getSalesSaleableItemsDetails(
        @QueryMap data: HashMap<String?, Any?>?
    ): Call<Array<ItemInfoWebApi>>

}
