/*
 * Declares the Retrofit endpoint that posts a coupon tariff request and returns a call whose JSON
 * body is read into the tariff list response.
 */
package eu.zensarel.sdkticketing.coupon.domain.gatewayinterface

import androidx.annotation.Keep

import retrofit2.Call

import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponREQ
import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponRESP

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@Keep
interface CouponGatewayInterface {

    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this interface.
     */
    @Headers("accept: application/json")
    @POST("services/tariffs/list-with-coupon")
    fun getTariffListWithCoupon(@Body getTariffListWithCouponREQ: GetTariffListWithCouponREQ?): Call<GetTariffListWithCouponRESP>

}
