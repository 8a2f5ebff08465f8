/*
 * Declares the Retrofit endpoints for tariff and basket services. Each method POSTs its argument
 * as the JSON body to a path relative to the client's base URL and returns an unexecuted Call,
 * which the caller must enqueue or execute.
 */
package eu.zensarel.api

import retrofit2.Call

import eu.zensarel.dto.BasketDumpRequest
import eu.zensarel.dto.BasketInformationResponse
import eu.zensarel.dto.DumpEnvelope
import eu.zensarel.dto.HeaderWrapper
import eu.zensarel.dto.PaymentStatusResponse
import eu.zensarel.dto.PspPaymentRequest
import eu.zensarel.dto.ReturnedDataResponse
import eu.zensarel.dto.ReturnedDataResult
import eu.zensarel.dto.TariffListResponse
import eu.zensarel.dto.TransactionDumpRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ServicesApi {

    /**
     * Every endpoint sends an accept header asking for JSON responses.
     */
    @Headers("accept: application/json")
    @POST("services/tariffs/order/status-update")
    fun updateOrderStatus(@Body updateStatusOrderREQ: PspPaymentRequest):Call<PaymentStatusResponse>

    @Headers("accept: application/json")
    @POST("services/tariffs/list")
    fun listTariffs(@Body tariffListREQ: DumpEnvelope):Call<TariffListResponse>

    /**
     * Basket creation and deletion use different path roots: singular basket here, plural baskets
     * for deletion.
     */
    @Headers("accept: application/json")
    @POST("services/basket")
    fun setBasket(@Body setBasketREQ: BasketDumpRequest):Call<BasketInformationResponse>

    @Headers("accept: application/json")
    @POST("services/baskets/deletion")
    fun clearBasket(@Body clearBasketREQ: HeaderWrapper):Call<ReturnedDataResponse>

    @Headers("accept: application/json")
    @POST("services/tariffs/loading")
    fun loadTariffs(@Body loadTariffREQ: TransactionDumpRequest):Call<ReturnedDataResult>


}
