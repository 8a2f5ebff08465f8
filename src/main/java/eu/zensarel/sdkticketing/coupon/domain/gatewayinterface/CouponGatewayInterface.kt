package eu.zensarel.sdkticketing.coupon.domain.gatewayinterface

import androidx.annotation.Keep

import httpclient.HttpCall

import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponREQ
import eu.zensarel.sdkticketing.coupon.domain.entities.GetTariffListWithCouponRESP

import httpapi.Body
import httpapi.Headers
import httpapi.POST

/**
 * Retrofit-style gateway for coupon services; the request body is serialized with Gson using the
 * Expose and SerializedName keys of the entity classes.
 */
@Keep
interface CouponGatewayInterface {

    @Headers("accept: application/json")
    @POST("services/tariffs/list-with-coupon")
    fun getTariffListWithCoupon(@Body getTariffListWithCouponREQ: GetTariffListWithCouponREQ?): HttpCall<GetTariffListWithCouponRESP>

}
