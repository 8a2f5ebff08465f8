/*
 * Declares the Retrofit endpoints for tariffs, baskets and order status. Each method POSTs one
 * request object as the JSON body to a path relative to the Retrofit base URL. It returns an
 * unexecuted Call, which the caller must run with execute or enqueue. Every endpoint asks for a
 * JSON reply through the accept header.
 */
package eu.zensarel.sdkticketing.tariff.domain.gatewayinterface

import androidx.annotation.Keep

import eu.zensarel.sdkticketing.tariff.domain.entities.ClearBasketREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.ClearBasketRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.LoadTariffREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.LoadTariffRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.SetBasketREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.SetBasketRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.TariffListREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.TariffListRESP
import eu.zensarel.sdkticketing.tariff.domain.entities.UpdateStatusOrderREQ
import eu.zensarel.sdkticketing.tariff.domain.entities.UpdateStatusOrderRESP

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import retrofit2.Call

@Keep
interface TariffGatewayInterface {

    @Headers("accept: application/json")
    @POST("services/tariffs/list")
    fun getTariffList(
        @Body tariffListREQ: TariffListREQ
    ): Call<TariffListRESP>

    @Headers("accept: application/json")
    @POST("services/tariffs/loading")
    fun loadTariff(
        @Body loadTariffREQ: LoadTariffREQ
    ): Call<LoadTariffRESP>

    @Headers("accept: application/json")
    @POST("services/basket")
    fun setBasket(
        @Body setBasketREQ: SetBasketREQ
    ): Call<SetBasketRESP>

    /**
     * Clearing uses its own deletion path, separate from services/basket, so the endpoint chosen
     * decides the action, not the body.
     */
    @Headers("accept: application/json")
    @POST("services/baskets/deletion")
    fun clearBasket(
        @Body clearBasketREQ: ClearBasketREQ
    ): Call<ClearBasketRESP>

    /**
     * The reply carries the server's view of the order, such as the PSP order status and basket
     * information.
     */
    @Headers("accept: application/json")
    @POST("services/tariffs/order/status-update")
    fun updateStatusOrder(
        @Body updateStatusOrderREQ: UpdateStatusOrderREQ
    ): Call<UpdateStatusOrderRESP>



}
